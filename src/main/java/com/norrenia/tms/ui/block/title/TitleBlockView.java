/*
 * Renders a one-row title bar with left, center and right slots from a Config.TitleConfig. Each
 * slot shows text, an optional default icon tinted to match, an optional remote image and an
 * optional redirect on tap. loadBlockView inflates the binding first, and the three bind methods
 * and the final block styling all write into that binding, so they must run after inflation. The
 * block carries no list data: its data hooks are empty and everything comes from the UI props
 * given at load time.
 */
package com.norrenia.tms.ui.block.title;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsBlockTitleBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.TitleBlockModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.List;

import org.json.JSONArray;

public class TitleBlockView extends BaseBlockView<TitleBlockModel.Data, Config.TitleConfig> {
    /**
     * Set by loadBlockView and read by every bind method, so it is null until the view has been
     * loaded.
     */
    TmsBlockTitleBinding binding;

    public TitleBlockView(BaseDataModel<TitleBlockModel.Data, Config.TitleConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.TitleConfig props) {
        // Inflating with attachToParent true adds the title layout to container directly; the
        // binding is kept for the bind methods below.
        binding= TmsBlockTitleBinding.inflate(LayoutInflater.from(context),container,true);
        // Without props the inflated layout keeps its default sizes and texts, gets no click
        // handlers, and has no block margins or backgrounds applied.
        if (props==null)
            return;
        // The configured height is in dp and is converted to pixels; the existing layout params
        // object is changed in place before the container is laid out.
        binding.titleContainer.getLayoutParams().height =Util.dp2px(context,props.getHeight());
        bindLeftText(props.getLeftLink(),props.getLeftLinkIconHeight(), props.getLeftLinkIconId(),props.getLeftLinkShowDefaultIcon(), props.getLeftLinkText(), props.getLeftLinkTextColor(),props.getLeftLinkTextFontSize());
        bindCenterText(props.getCenterLink(),props.getCenterLinkIconHeight(),props.getCenterLinkIconId(),props.getCenterLinkShowDefaultIcon(), props.getCenterLinkText(), props.getCenterLinkTextColor(),props.getCenterLinkTextFontSize());
        bindRightText(props.getRightLink(),props.getRightLinkIconHeight(),props.getRightLinkIconId(), props.getRightLinkShowDefaultIcon(),props.getRightLinkText(), props.getRightLinkTextColor(),props.getRightLinkTextFontSize());
        // Collects the background, the block background, four corner radii and four margins;
        // unlike the topnews block, both background colors are passed here.
        var configs =new TmsBlockUiConfigs(
                props.getBackgroundColor(),
                props.getBlockBackgroundColor(),
                props.getBorderBottomLeftRadius(),
                props.getBorderBottomRightRadius(),
                props.getBorderTopLeftRadius(),
                props.getBorderTopRightRadius(),
                props.getMarginBottom(),
                props.getMarginLeft(),
                props.getMarginRight(),
                props.getMarginTop());
        // Applies the spacing and background styling around the title container, using the
        // layout's top and bottom spacer views.
        TmsBlockViewUtil.setBlockAndContentView(context,binding.topSpace,binding.bottomSpace,binding.concentContainer,binding.titleContainer,configs);
    }
    /**
     * Sets the left slot's text, color and size, attaches a tap redirect only when leftLink is
     * non-null, and configures both icons. The default icon is tinted with the same hex color as
     * the text. Its height is set to the measured glyph height of the text just set.
     */
    private void bindLeftText(RedirectionModel<?> leftLink,int iconHeight,String imageId,boolean showDefault, String text,String textColor,int textSize) {
        binding.textLeft.setText(text);
        binding.textLeft.setTextColor(TmsExtensionMethods.getHexColor( textColor));
        binding.textLeft.setTextSize(textSize);
        // With a null link no listener is set, so taps on the left slot do nothing.
        if (leftLink!=null)
            binding.linearLeft.setOnClickListener(v->{
               TmsRouter.routeRedirect(context,"",leftLink);
            });
        binding.imageLeftDefault.setVisibility(showDefault? View.VISIBLE:View.GONE);
        binding.imageLeftDefault.setImageTintList(ColorStateList.valueOf(TmsExtensionMethods.getHexColor( textColor)));
        // Measured after setText and setTextSize so the paint reflects the configured size; for
        // example, a text whose glyphs span 40 px makes the default icon 40 px tall.
        var imageDefaultHeight =getTextHeight(binding.textLeft.getText().toString(),binding.textLeft.getPaint());
        binding.imageLeftDefault.getLayoutParams().height=(int)imageDefaultHeight;
        binding.imageLeftDefault.requestLayout();
        // An empty or null imageId hides the custom image, yet its height and the image load below
        // are still applied.
        binding.imageLeft.setVisibility(TextUtils.isEmpty(imageId)?View.GONE:View.VISIBLE);
        var imageLayoutParams =binding.imageLeft.getLayoutParams();
        // iconHeight is in dp; a value of 0 gives the image zero height.
        imageLayoutParams.height= Util.dp2px(context,iconHeight);
        binding.imageLeft.setLayoutParams(imageLayoutParams);
        ImageManager.getImageLoader().loadImage(binding.imageLeft,blockData.getUiProps().getImageUrl(imageId));
    }
    /**
     * Returns the height of the tight bounding box of the glyphs drawn by paint, not the line
     * height, so letters without descenders give a smaller value; an empty string gives 0.
     */
    private float getTextHeight(String text, Paint paint){
        Rect rect = new Rect();
        paint.getTextBounds(text,0,text.length(),rect);
        return rect.height();
    }
    /**
     * Same steps as the left slot for the center views, except that the default icon keeps its
     * layout height instead of being matched to the text.
     */
    private void bindCenterText(RedirectionModel<?> centerLink,int iconHeight,String imageId,boolean showDefault, String text,String textColor,int textSize) {
        binding.textCenter.setText(text);
        binding.textCenter.setTextColor(TmsExtensionMethods.getHexColor( textColor));
        binding.textCenter.setTextSize(textSize);
        if (centerLink!=null)
            binding.linearCenter.setOnClickListener(v->{
                TmsRouter.routeRedirect(context,"",centerLink);
            });
        binding.imageCenterDefault.setVisibility(showDefault? View.VISIBLE:View.GONE);
        binding.imageCenterDefault.setImageTintList(ColorStateList.valueOf(TmsExtensionMethods.getHexColor( textColor)));
        binding.imageCenter.setVisibility(TextUtils.isEmpty(imageId)?View.GONE:View.VISIBLE);
        var imageLayoutParams =binding.imageCenter.getLayoutParams();
        imageLayoutParams.height= Util.dp2px(context,iconHeight);
        binding.imageCenter.setLayoutParams(imageLayoutParams);
        ImageManager.getImageLoader().loadImage(binding.imageCenter,blockData.getUiProps().getImageUrl(imageId));
    }
    /**
     * Same steps as the center slot, applied to the right-hand views.
     */
    private void bindRightText(RedirectionModel<?> rightLink,int iconHeight,String imageId,boolean showDefault, String text,String textColor,int textSize) {
        binding.textRight.setText(text);
        binding.textRight.setTextColor(TmsExtensionMethods.getHexColor( textColor));
        binding.textRight.setTextSize(textSize);
        if (rightLink!=null)
            binding.linearRight.setOnClickListener(v->{
                TmsRouter.routeRedirect(context,"",rightLink);
            });
        binding.imageRightDefault.setVisibility(showDefault? View.VISIBLE:View.GONE);
        binding.imageRightDefault.setImageTintList(ColorStateList.valueOf(TmsExtensionMethods.getHexColor( textColor)));
        binding.imageRight.setVisibility(TextUtils.isEmpty(imageId)?View.GONE:View.VISIBLE);
        var imageLayoutParams =binding.imageRight.getLayoutParams();
        imageLayoutParams.height= Util.dp2px(context,iconHeight);
        binding.imageRight.setLayoutParams(imageLayoutParams);
        ImageManager.getImageLoader().loadImage(binding.imageRight,blockData.getUiProps().getImageUrl(imageId));
    }

    /**
     * Left empty because the title block takes all its content from the UI props, so data updates
     * change nothing.
     */
    @Override
    protected void setProps(List<TitleBlockModel.Data> data) {

    }
    @Override
    public String getSortValue() {
        // No sort value is provided for this block.
        return null;
    }

    @Override
    protected void updateDataProps(List<TitleBlockModel.Data> data) {

    }

    @Override
    public String getType() {
        return "title";
    }

    @Override
    public void loadMoreData(JSONArray datas) {

    }
}
