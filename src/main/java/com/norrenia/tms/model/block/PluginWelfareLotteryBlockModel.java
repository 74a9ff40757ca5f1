/*
 * The "pluginWelfareLottery" block: the lottery view of the cms module, with no items of its own.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

public class PluginWelfareLotteryBlockModel extends BaseDataModel<Object, Config.PluginWelfareLotteryConfig> {
}
