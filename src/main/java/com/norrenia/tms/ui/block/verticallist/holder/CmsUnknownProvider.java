/*
 * Binds the rows of the vertical list whose source has no row of its own (view type -1, the type
 * VerticalListAdapter2 gives an unknown or missing source): the item's title, and no row at all
 * when it has none.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.tms.R;
import com.norrenia.tms.model.content.Content;

public class CmsUnknownProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {

    @Override
    public int viewType() {
        return -1;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_unknown;
    }

    @Override
    public void convert(BaseViewHolder helper, Content<?> data, int position) {
        helper.setText(R.id.text_title, data.getTitle());
        helper.setGone(R.id.text_title, !TextUtils.isEmpty(data.getTitle()));
    }
}
