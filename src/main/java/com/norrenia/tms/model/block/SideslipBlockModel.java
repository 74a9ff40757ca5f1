/*
 * The "sideslip" block: horizontally sliding cards of any content kind.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.base.BaseDataModel;

public class SideslipBlockModel extends BaseDataModel<Content<?>, Config.SideslipConfig> {
}
