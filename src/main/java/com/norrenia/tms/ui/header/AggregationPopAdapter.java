/*
 * Adapter of a header's popover menu (AggregationPublishPop): one row a menu item, its icon and
 * its name.
 */
package com.norrenia.tms.ui.header;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.tms.R;
import com.norrenia.tms.model.redirection.PopoverMenuRedirect;
import com.norrenia.tms.util.TmsExtensionMethods;

public class AggregationPopAdapter extends BaseQuickAdapter<PopoverMenuRedirect.ItemsData, BaseViewHolder> {

    public AggregationPopAdapter() {
        super(R.layout.tms_item_aggregation_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopoverMenuRedirect.ItemsData item) {
        helper.setText(R.id.aggregation_item_name, item.getName());
        TmsExtensionMethods.loadImage(helper.getView(R.id.aggregation_item_icon), item.getIcon());
    }
}
