/*
 * Shows a notice block: a flipper that rotates content titles, plus an optional "more" button.
 * loadBlockView inflates the layout and applies NotifyConfig styling to the container, icon and
 * margins. setProps and updateDataProps both rebuild the flipper through initFlipper, so first
 * load and later updates follow the same path. Each title opens its own content when clicked.
 */
package com.norrenia.tms.ui.block.notify;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockNotifyBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.redirection.CmsColumnRedirect;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

import org.json.JSONArray;

public class NotifyBlockView extends BaseBlockView<Content<?>, Config.NotifyConfig> {

    TmsBlockNotifyBinding binding;

    public NotifyBlockView(BaseDataModel<Content<?>, Config.NotifyConfig> blockData) {
        super(blockData);
    }

    @Override
    public void loadMoreData(JSONArray moreData) {

    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.NotifyConfig config) {
        // The layout is attached straight to the given container (true), so no separate view has
        // to be handed back.
        binding = TmsBlockNotifyBinding.inflate(LayoutInflater.from(context), container, true);

        if (config != null) {
            // The cast assumes the layout gives linearContainer a QMUIRoundButtonDrawable
            // background.
            QMUIRoundButtonDrawable backgroundDrawable = (QMUIRoundButtonDrawable) binding.linearContainer.getBackground();
            backgroundDrawable.setCornerRadius(Util.dp2px(context, config.getContentCornerRadius()));
            // A ColorStateList with one empty state set matches every state, so the background is
            // a single color.
            backgroundDrawable.setBgData(new ColorStateList(new int[][]{new int[]{}}, new int[]{TmsExtensionMethods.getHexColor(config.getBackgroundColor())}));

            // A height of 0 keeps the height given by the layout.
            if (config.getContentHeight() != 0) {
                ViewGroup.LayoutParams params = binding.linearContainer.getLayoutParams();
                params.height = Util.dp2px(context, config.getContentHeight());
                binding.linearContainer.setLayoutParams(params);
            }
            binding.concentContainer.setPadding(Util.dp2px(context, config.getPaddingLeft()), Util.dp2px(context, config.getPaddingTop()),
                    Util.dp2px(context, config.getPaddingRight()), Util.dp2px(context, config.getPaddingBottom()));

            // The icon height is always applied, even when no icon id is set.
            binding.imageThumb.getLayoutParams().height = Util.dp2px(context, config.getTitleIconHeight());
            binding.imageThumb.requestLayout();

            if (!TextUtils.isEmpty(config.getTitleIconId())) {
                TmsExtensionMethods.loadImage(binding.imageThumb, blockData.getUiProps().getAttachmentById(config.getTitleIconId()));
            }
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(config.getBackgroundColor(), config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(),
                    config.getMarginTop()
            );
            // No menu content view here, so null is passed where the menu block passes its tab
            // view.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);
        }
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    protected void updateDataProps(List<Content<?>> dataProps) {
        initFlipper(context, dataProps);
    }

    @Override
    protected void setProps(List<Content<?>> props) {
        initFlipper(context, props);
    }

    @Override
    public String getType() {
        return "notify";
    }

    private void initFlipper(Context context, List<Content<?>> lst) {
        // The click listener is added only when a more-redirection exists. A CmsColumnRedirect
        // with related data opens the hot-news screen by that id, and any other redirect goes
        // through the generic router with an empty name.
        if (blockData.getMoreRedirection() != null) {
            binding.imageMore.setOnClickListener(v -> {
                if (blockData.getMoreRedirection() != null && blockData.getMoreRedirection() instanceof CmsColumnRedirect) {
                    CmsColumnRedirect redirect = (CmsColumnRedirect) blockData.getMoreRedirection();
                    if (redirect != null && redirect.getRelatedData() != null) {
                        RouteCenter.cmsRouter().routeHotNewsFragment(context, redirect.getRelatedData().getId());
                    }
                } else {
                    TmsRouter.routeRedirect(context, "", blockData.getMoreRedirection());
                }
            });
        }

        // Clears old views and stops flipping first, so repeated calls do not stack titles or
        // leave an earlier rotation running.
        binding.flipper.removeAllViews();
        binding.flipper.clearAnimation();
        binding.flipper.setAutoStart(false);
        binding.flipper.stopFlipping();
        if (CommonExtensionMethods.isValid(lst)) {

            // Each title gets its own TextView, and its click routes to that item's content.
            for (Content<?> item : lst) {
                TextView textView = getTextView();
                textView.setText(item.getTitle());
                binding.flipper.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setOnClickListener(v -> {
                    TmsRouter.routeContent(context, item);
                });
            }
        }
        binding.flipper.setInAnimation(context, R.anim.tms_notice_in);
        binding.flipper.setOutAnimation(context, R.anim.tms_notice_out);
        // Auto rotation with a flip interval of 5000 is set and started only for two or more
        // items, so a single title stays still.
        if (lst != null && lst.size() > 1) {
            binding.flipper.setAutoStart(true);
            binding.flipper.setFlipInterval(5000);
            binding.flipper.startFlipping();
        }
    }

    /**
     * Text size and color come from NotifyConfig when the config exists; text is centered
     * vertically, limited to two lines and ends with an ellipsis.
     */
    private TextView getTextView() {
        TextView textView = new TextView(context);
        if (blockData.getUiProps() != null && blockData.getUiProps().getConfig() != null) {
            Config.NotifyConfig config = blockData.getUiProps().getConfig();
            textView.setTextSize(config.getTextFontSize());
            textView.setTextColor(TmsExtensionMethods.getHexColor(config.getTextColor()));
        }
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
