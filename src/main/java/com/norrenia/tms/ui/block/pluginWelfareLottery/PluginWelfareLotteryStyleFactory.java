/*
 * Maps welfare-lottery plugin block style keys to view class names for BaseStyleFactory: "1" to
 * PluginWelfareLotteryBlockView; any other style key takes the default,
 * PluginWelfareLotteryBlockView.
 */
package com.norrenia.tms.ui.block.pluginWelfareLottery;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class PluginWelfareLotteryStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", PluginWelfareLotteryBlockView.class.getName());
        classMap.put(style_default, PluginWelfareLotteryBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
