/*
 * The "topnews" block: top cms headlines.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class TopnewsBlockModel extends BaseDataModel<CmsContent, Config.TopnewsConfig> {
}
