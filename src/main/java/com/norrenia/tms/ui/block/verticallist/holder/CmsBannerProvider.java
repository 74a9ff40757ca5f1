/*
 * Binds a banner row for view type 4. convert loads the thumbnail of the item's CmsContent.Data
 * into the single image view, and leaves the view as it was when the data is null.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsBannerBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;

public class CmsBannerProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {

    Config.VerticalConfig config;

    public CmsBannerProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_banner;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {

        TmsItemVerticalCmsBannerBinding binding = TmsItemVerticalCmsBannerBinding.bind(holder.itemView);
        // The related data must be CmsContent.Data; the row shows nothing besides this image.
        CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
        if (data != null) {
            ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
        }
    }
}
