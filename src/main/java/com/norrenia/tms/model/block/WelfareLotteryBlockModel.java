/*
 * Declares a lottery block with an untyped Object payload and a WelfareLotteryConfig
 * configuration.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

public class WelfareLotteryBlockModel extends BaseDataModel<Object, Config.WelfareLotteryConfig> {

}
