/*
 * Binds a CMS row that shows a title, the shared bottom bar and three thumbnails side by side, for
 * view type 3. convert fills the three image slots from the item's CmsContent.Data by index 0, 1
 * and 2, and colours the title only when a config is given.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsMultipleBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.util.TmsExtensionMethods;

/**
 * 多图模式
 */
public class CmsMultipleProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {
    Config.VerticalConfig config;

    public CmsMultipleProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_multiple;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {
        TmsItemVerticalCmsMultipleBinding binding = TmsItemVerticalCmsMultipleBinding.bind(holder.itemView);

        CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
        // When the data is null, nothing is set and a recycled row keeps its old title and images.
        if (data != null) {
            binding.textTitle.setText(data.getTitle());
            binding.bottomView.bindData(data, config);
            // Each fixed slot asks for its own index, so the item's first three thumbnails fill
            // the slots in order.
            ImageManager.getImageLoader().loadImage(binding.imageThumb0, data.getThumbByIndex(0));
            ImageManager.getImageLoader().loadImage(binding.imageThumb1, data.getThumbByIndex(1));
            ImageManager.getImageLoader().loadImage(binding.imageThumb2, data.getThumbByIndex(2));

            if (config != null) {
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }

        }


    }
}
