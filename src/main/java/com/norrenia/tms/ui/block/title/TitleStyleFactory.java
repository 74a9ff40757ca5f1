/*
 * Maps title block style keys to view class names for BaseStyleFactory: "1" to TitleBlockView; any
 * other style key takes the default, TitleBlockView.
 */
package com.norrenia.tms.ui.block.title;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class TitleStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", TitleBlockView.class.getName());
        classMap.put(style_default, TitleBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
