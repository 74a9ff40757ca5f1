/*
 * The "audiolist" block: a row of cms audio items.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class AudiolistBlockModel extends BaseDataModel<CmsContent, Config.AudiolistConfig> {
}
