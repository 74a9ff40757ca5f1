/*
 * The "live" block: a list of live broadcasts.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class LiveBlockModel extends BaseDataModel<LiveContent, Config.LiveConfig> {
}
