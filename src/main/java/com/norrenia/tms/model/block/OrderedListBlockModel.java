/*
 * The "orderedList" block: a ranked list of cms items.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class OrderedListBlockModel extends BaseDataModel<CmsContent, Config.OrderedListConfig> {
}
