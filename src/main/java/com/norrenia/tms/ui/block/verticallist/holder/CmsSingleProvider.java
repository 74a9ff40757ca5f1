/*
 * Binds one CMS item row in a vertical list: it shows the item's title, duration, thumbnail and
 * footer, and shows the video duration badge only for video items. When a vertical config is
 * present, it also sets the title color, the badge visibility flag and the badge background color.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsSingleBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class CmsSingleProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {

    /**
     * Can be null; every style step below is skipped in that case, and the row keeps the layout's
     * own colors.
     */
    Config.VerticalConfig config;

    public CmsSingleProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_single;
    }

    @Override
    public void convert(BaseViewHolder helper, Content<?> data, int position) {
        // Items routed to this provider must carry CmsContent.Data as related data, or this cast
        // throws ClassCastException; a null value leaves the row unbound.
        CmsContent.Data relatedData = (CmsContent.Data) data.getRelatedData();
        TmsItemVerticalCmsSingleBinding binding = TmsItemVerticalCmsSingleBinding.bind(helper.itemView);
        if (relatedData != null) {
            binding.textTitle.setText(relatedData.getTitle());
            // This is the badge rule when config is null; the config branch below can still hide
            // the badge for video items.
            binding.videoDurationBg.setVisibility(relatedData.isVideo() ? View.VISIBLE : View.GONE);
            binding.textDuration.setText(relatedData.getDuration());
            binding.bottomView.bindData(relatedData, config);
            ImageManager.getImageLoader().loadImage(binding.imageThumb, relatedData.getThumb());

            if (config != null) {
                if (config.getShowDurationIcon()) {
                    binding.videoDurationBg.setVisibility(relatedData.isVideo() ? View.VISIBLE : View.GONE);
                } else {
                    binding.videoDurationBg.setVisibility(View.GONE);
                }
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                binding.textDuration.setTextColor(Color.WHITE);
                // A single empty state set matches every view state, so the tag icon is tinted
                // white whatever its state.
                binding.imageVideoTag.setImageTintList(new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{Color.WHITE}
                ));
                // Assumes the badge layout uses a QMUIRoundButtonDrawable background; the drawable
                // is recolored in place and then set back on the view.
                QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) binding.videoDurationBg.getBackground();
                drawable.setColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
                binding.videoDurationBg.setBackground(drawable);
            }
        }
    }
}
