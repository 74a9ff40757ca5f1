/*
 * Maps popup block style keys to view class names for BaseStyleFactory: "1" to PopupBlockView; any
 * other style key takes the default, PopupBlockView.
 */
package com.norrenia.tms.ui.block.popup;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class PopupStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", PopupBlockView.class.getName());
        classMap.put(style_default, PopupBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
