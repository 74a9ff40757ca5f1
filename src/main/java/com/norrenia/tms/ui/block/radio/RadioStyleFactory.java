/*
 * Maps radio style keys to block view class names. "1" and the default style give RadioBlockView,
 * and "2" gives RadioBlockView2. The static map is filled once, when the class loads.
 * RadioBlockView2 is not in this repo, so it is named by string: style "2" builds no view.
 */
package com.norrenia.tms.ui.block.radio;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class RadioStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", RadioBlockView.class.getName());
        classMap.put("2", "com.norrenia.tms.ui.block.radio.RadioBlockView2");
        classMap.put(style_default, RadioBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
