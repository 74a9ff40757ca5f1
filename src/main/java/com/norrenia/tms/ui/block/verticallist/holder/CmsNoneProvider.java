/*
 * Binds a text-only CMS row for view type 2, with the title and the shared bottom bar. The title
 * takes the config title colour when a config exists, and nothing is changed when the related data
 * is null.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsNoneBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.util.TmsExtensionMethods;

public class CmsNoneProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {

    Config.VerticalConfig config;

    public CmsNoneProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_none;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {

        CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
        TmsItemVerticalCmsNoneBinding binding = TmsItemVerticalCmsNoneBinding.bind(holder.itemView);
        if (data != null) {
            binding.textTitle.setText(data.getTitle());
            // The bottom bar receives the same config, possibly null, so its styling follows the
            // block settings.
            binding.bottomView.bindData(data, config);
            if (config != null) {
                binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
        }
    }
}
