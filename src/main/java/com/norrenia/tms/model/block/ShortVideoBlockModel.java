/*
 * The "shortvideo" block: a grid of short videos.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class ShortVideoBlockModel extends BaseDataModel<PaiKeContent, Config.ShortvideoConfig> {
}
