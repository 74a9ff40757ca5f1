/*
 * Adapter that hands each community item's related data, plus the shared block config, to a custom
 * row view that does all the drawing.
 */
package com.norrenia.tms.ui.block.friends;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.widgets.TmsCommunityItemView;

public class FriendAdapter extends BaseQuickAdapter<CommunityContent, BaseViewHolder> {

    Config.FriendsConfig config;

    public FriendAdapter(Config.FriendsConfig config) {
        super(R.layout.tms_item_community);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityContent item) {
        // The cast relies on the item layout's root view being a TmsCommunityItemView.
        TmsCommunityItemView communityItemView = (TmsCommunityItemView) helper.itemView;
        communityItemView.bindData(item.getRelatedData(),config);
    }
}
