/*
 * Maps slider block style keys to view class names for BaseStyleFactory: "3" to SliderBlockView3;
 * any other style key takes the default, SliderBlockView3.
 */
package com.norrenia.tms.ui.block.slider;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.slider.slider_3.SliderBlockView3;

import java.util.HashMap;
import java.util.Map;

public class SliderStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("3", SliderBlockView3.class.getName());
        classMap.put(style_default, SliderBlockView3.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
