/*
 * Binds a CMS row with a large thumbnail, title, optional video duration badge and the shared
 * bottom bar, for view type 1. convert fills text and image from the item's CmsContent.Data, then
 * applies config colours when a config is present.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsBigBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class CmsBigProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {

    Config.VerticalConfig config;

    public CmsBigProvider(Config.VerticalConfig config) {
        this.config = config;
    }


    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_big;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {

        CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
        TmsItemVerticalCmsBigBinding binding = TmsItemVerticalCmsBigBinding.bind(holder.itemView);


        // With null data nothing is set, so a recycled row keeps its previous content.
        if (data != null) {
            binding.textTitle.setText(data.getTitle());
            // This isVideo result is final only when config is null; with a config, the badge also
            // needs ShowDurationIcon to be true.
            binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
            binding.textDuration.setText(data.getDuration());
            binding.bottomView.bindData(data, config);
            ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
            if (config != null) {
                if (config.getShowDurationIcon()) {
                    binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
                } else {
                    binding.videoDurationBg.setVisibility(View.GONE);
                }
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                binding.textDuration.setTextColor(Color.WHITE);

                // An empty state set matches all states, so the duration's compound drawable is
                // always tinted white.
                TextViewCompat.setCompoundDrawableTintList(binding.textDuration, new ColorStateList(new int[][]{{}}, new int[]{Color.WHITE}));

                // The badge background is the layout's QMUIRoundButtonDrawable, and its fill takes
                // the config foreground colour.
                QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) binding.videoDurationBg.getBackground();

                drawable.setColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
                binding.videoDurationBg.setBackground(drawable);

            }


        }
    }
}
