/*
 * Maps ranked-list block style keys to view class names for BaseStyleFactory: "1" to
 * OrderedListBlockView; any other style key takes the default, OrderedListBlockView.
 */
package com.norrenia.tms.ui.block.orderedList;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class OrderedListStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", OrderedListBlockView.class.getName());
        classMap.put(style_default, OrderedListBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
