/*
 * The "vertical" block: a vertical list mixing content kinds.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.base.BaseDataModel;

public class VerticalListBlockModel extends BaseDataModel<Content<?>, Config.VerticalConfig> {
}
