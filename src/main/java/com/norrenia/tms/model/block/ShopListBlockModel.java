/*
 * The "shopList" block: shops of the e-shop.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.ShopListContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class ShopListBlockModel extends BaseDataModel<ShopListContent, Config.ShopListConfig> {
}
