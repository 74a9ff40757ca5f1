/*
 * Binds a live item row by passing its related data to the layout's live item view, which does all
 * the rendering.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemLiveBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;

public class LiveProvider extends BaseItemProvider<LiveContent, BaseViewHolder> {

    Config.VerticalConfig config;
    TmsItemLiveBinding binding;

    public LiveProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        // Must match the value 5 that VerticalListAdapter2.getViewType returns for source "live",
        // so that live items are routed here.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_live;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveContent data, int position) {
        // Reassigned for every bound row, so the field holds only the last row this provider
        // bound.
        binding = TmsItemLiveBinding.bind(helper.itemView);
        binding.liveItemView.bindData(data.getRelatedData());
    }


}
