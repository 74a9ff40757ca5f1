/*
 * Maps style keys to the view class name the base style factory resolves for this block; both
 * style "1" and the default style give WelfareLotteryBlockView.
 */
package com.norrenia.tms.ui.block.welfarelottery;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class WelfareLotteryStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", WelfareLotteryBlockView.class.getName());
        classMap.put(style_default, WelfareLotteryBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }

}
