/*
 * The "notify" block: notices of any content kind, flipped one title at a time.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.base.BaseDataModel;

public class NotifyBlockModel extends BaseDataModel<Content<?>, Config.NotifyConfig> {
}
