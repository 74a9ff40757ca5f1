/*
 * Binds a community item row by passing its related data to the layout's community item view,
 * which does all the drawing.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemCommunityBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CommunityContent;

public class CommunityProvider extends BaseItemProvider<CommunityContent, BaseViewHolder> {

    Config.VerticalConfig config;
    TmsItemCommunityBinding binding;

    public CommunityProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        // Must match the value 6 that VerticalListAdapter2.getViewType returns for source
        // "community", or these rows never reach this provider.
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_community;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityContent data, int position) {
        // Rebound on every convert call, so this field always refers to the row bound most
        // recently, not to one fixed row.
        binding = TmsItemCommunityBinding.bind(helper.itemView);
        binding.communityItemView.bindData(data.getRelatedData());
    }


}
