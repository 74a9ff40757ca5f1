/*
 * The "special" block: a list of cms items with special-topic badges.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class SpecialBlockModel extends BaseDataModel<CmsContent, Config.SpecialConfig> {
}
