/*
 * Binds the shop rows of ShopListBlockView2: the same logo, name and description as the grid
 * cells, laid out as a row of a vertical list.
 */
package com.norrenia.tms.ui.block.shoplist.shoplist2;

import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.shoplist.shoplist1.ShopListGridAdapter;

public class ShopListVerticalAdapter extends ShopListGridAdapter {

    public ShopListVerticalAdapter(Config.ShopListConfig config) {
        super(R.layout.tms_item_shop_vertical, config);
    }
}
