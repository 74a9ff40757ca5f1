/*
 * Binds rows of special content in a vertical list, one CmsContent per row, with the look taken
 * from the special-block config given at construction. Each bind loads the thumbnail and title,
 * and may swap the font for certain builds. With a config, it also applies colours, visibility
 * switches, the image ratio and corner radius. It then builds a small info line from publish time
 * and view count.
 */
package com.norrenia.tms.ui.block.special;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSpecialBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;

public class SpecialAdapter extends BaseQuickAdapter<CmsContent, BaseViewHolder> {

    Config.SpecialConfig config;

    public SpecialAdapter(Config.SpecialConfig config) {
        super(R.layout.tms_item_special);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        // The binding is attached to the recycled row view on every convert and does not inflate a
        // new one.
        TmsItemSpecialBinding binding = TmsItemSpecialBinding.bind(helper.itemView);
        // Rows whose content has no related data show nothing: a recycled row drops the thumbnail,
        // title, badges and info line of the item it showed before.
        if (item.getRelatedData() == null) {
            ImageManager.getImageLoader().loadImage(binding.imageThumb, null);
            binding.textTitle.setText(null);
            binding.buttonSticky.setVisibility(View.GONE);
            binding.buttonSpecial.setVisibility(View.GONE);
            binding.textFlag.setVisibility(View.GONE);
            return;
        }
        ImageManager.getImageLoader().loadImage(binding.imageThumb, item.getRelatedData().getThumb());
        binding.textTitle.setText(item.getRelatedData().getTitle());
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG){
            binding.textTitle.setTypeface(ResourcesCompat.getFont(mContext, com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
        }else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN){
            Typeface typeface = ResourcesCompat.getFont(mContext, com.norrenia.core.R.font.fzbysk_font);
            binding.textTitle.setTypeface(typeface, Typeface.NORMAL);
        }
        // The info line starts empty and stays empty without a config, which hides it below.
        String flagText = "";
        if (config!=null){
            binding.buttonSpecial.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getForegroundColor())));
            binding.buttonSticky.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getForegroundColor())));


            binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            // The sticky badge needs both the config switch and the item's own sticky flag.
            binding.buttonSticky.setVisibility(config.getShowSticky() && item.getRelatedData().isSticky()?View.VISIBLE:View.GONE);
            binding.textTitle.setVisibility(config.getShowTitle()?View.VISIBLE:View.GONE);
            binding.buttonSpecial.setVisibility(config.getShowSpecialIcon()?View.VISIBLE:View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageThumb.getLayoutParams();
            // Builds a width-to-height ratio string for ConstraintLayout, so 1.5 gives "1.5: 1".
            layoutParams.dimensionRatio = config.getImageRatio()+": 1";
            binding.imageThumb.setLayoutParams(layoutParams);
            binding.imageThumb.setRadius(Util.dp2px(mContext, config.getCoverCornerRadius()));


            if (config.getShowPublishTime()){
                flagText = CommonExtensionMethods.getTimeFormatText(item.getRelatedData().getPublish_time());
            }

            if (config.getShowViewCount()){
                if (!TextUtils.isEmpty(flagText)){
                    // The two-space separator is added only when the time text is present. Time
                    // "T" and count "C" give "T  C" followed by the count suffix.
                    flagText += "  ";
                }
                flagText += CommonExtensionMethods.formatCount(item.getRelatedData().getView_count()) + "浏览";
            }
        }
        binding.textFlag.setText(flagText);
        // The line is hidden when empty, for example when both the time and count switches are
        // off.
        binding.textFlag.setVisibility(TextUtils.isEmpty(flagText)?View.GONE:View.VISIBLE);
    }
}
