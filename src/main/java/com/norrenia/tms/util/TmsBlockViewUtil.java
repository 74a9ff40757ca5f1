/*
 * Styles a block view and its inner content view from a TmsBlockUiConfigs. Margins are given in dp
 * and converted to pixels, and both views get rounded-rectangle backgrounds: the block is filled
 * with blockBackgroundColor and the content with backgroundColor. The three methods differ in
 * layout handling. One also sizes top and bottom spacer views and needs a
 * ConsecutiveScrollerLayout parent, one sets only backgrounds, and one sets margins for a
 * LinearLayout parent. All build the corners the same way and share one array between both
 * drawables, so block and content corners always match.
 */
package com.norrenia.tms.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.norrenia.core.utils.PixelUtil;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class TmsBlockViewUtil {

    /**
     * Null configs leave every view untouched. topView and bottomView must already have layout
     * params, and blockView must be a child of a ConsecutiveScrollerLayout, or the cast throws
     * ClassCastException.
     */
    public static void setBlockAndContentView(Context context, View topView, View bottomView, View blockView, View contentView, TmsBlockUiConfigs tmsblockUiConfigs) {
        if (tmsblockUiConfigs != null) {
            // The top and bottom margins become the spacer heights here, so the block itself
            // takes only the side margins below.
            topView.getLayoutParams().height = PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginTop());
            bottomView.getLayoutParams().height = PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginBottom());
            ConsecutiveScrollerLayout.LayoutParams cslLp = (ConsecutiveScrollerLayout.LayoutParams) blockView.getLayoutParams();
            cslLp.setMargins(
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginLeft()),
                    0,
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginRight()),
                    0
            );

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Each corner writes its radius into both slots of its pair, so a
            // top-left radius of 8 dp puts dp2px(8) in slots 0 and 1 and gives a circular corner.
            float[] corners = new float[8];//左上 右上 右下 左下
            corners[0] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
            corners[1] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
            corners[2] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
            corners[3] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
            corners[4] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
            corners[5] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
            corners[6] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());
            corners[7] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());


            gradientDrawable.setCornerRadii(corners);
            // getHexColor turns the configured colour string into the int used as the fill.
            gradientDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBlockBackgroundColor()));

            blockView.setBackground(gradientDrawable);
            // contentView is optional; without it only the block gets a background. Its drawable
            // uses the same radii so it lines up with the block's corners.
            if (contentView != null) {
                GradientDrawable contentDrawable = new GradientDrawable();
                contentDrawable.setShape(GradientDrawable.RECTANGLE);
                contentDrawable.setCornerRadii(corners);
                contentDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBackgroundColor()));
                contentView.setBackground(contentDrawable);
            }
        }
    }

    /**
     * There is no null check on the configs here, so callers must pass a non-null object. Margins
     * and spacers are left as they are; only backgrounds change.
     */
    public static void setViewAndBlockBackground(Context context, View blockView, View contentView, TmsBlockUiConfigs tmsblockUiConfigs) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Same corner layout as above: index pairs 0-1, 2-3, 4-5 and 6-7 hold top-left, top-right,
        // bottom-right and bottom-left.
        float[] corners = new float[8];//左上 右上 右下 左下
        corners[0] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
        corners[1] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
        corners[2] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
        corners[3] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
        corners[4] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
        corners[5] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
        corners[6] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());
        corners[7] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());

        gradientDrawable.setCornerRadii(corners);
        gradientDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBlockBackgroundColor()));
        blockView.setBackground(gradientDrawable);
        // Without a content view only the block background is replaced.
        if (contentView != null) {
            GradientDrawable contentDrawable = new GradientDrawable();
            contentDrawable.setShape(GradientDrawable.RECTANGLE);
            contentDrawable.setCornerRadii(corners);
            contentDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBackgroundColor()));
            contentView.setBackground(contentDrawable);
        }
    }

    /**
     * Same as setBlockAndContentView but without the spacer views. blockView must sit in a
     * LinearLayout, as the cast requires, and null configs change nothing.
     */
    public static void setTvBlockView(Context context, View blockView, View contentView, TmsBlockUiConfigs tmsblockUiConfigs) {
        if (tmsblockUiConfigs != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) blockView.getLayoutParams();
            // The four margins come from the configs in dp; for example, marginLeft 12 becomes
            // dp2px(12) pixels on the left.
            layoutParams.setMargins(
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginLeft()),
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginTop()),
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginRight()),
                    PixelUtil.dp2px(context, tmsblockUiConfigs.getMarginBottom())
            );

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            float[] corners = new float[8];//左上 右上 右下 左下
            corners[0] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
            corners[1] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopLeftRadius());
            corners[2] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
            corners[3] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderTopRightRadius());
            corners[4] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
            corners[5] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomRightRadius());
            corners[6] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());
            corners[7] = PixelUtil.dp2px(context, tmsblockUiConfigs.getBorderBottomLeftRadius());


            gradientDrawable.setCornerRadii(corners);
            // Block fill and content fill are separate config values, so the content can show a
            // different colour over the same rounded shape.
            gradientDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBlockBackgroundColor()));

            blockView.setBackground(gradientDrawable);
            if (contentView != null) {
                GradientDrawable contentDrawable = new GradientDrawable();
                contentDrawable.setShape(GradientDrawable.RECTANGLE);
                contentDrawable.setCornerRadii(corners);
                contentDrawable.setColor(TmsExtensionMethods.getHexColor(tmsblockUiConfigs.getBackgroundColor()));
                contentView.setBackground(contentDrawable);
            }
        }
    }
}
