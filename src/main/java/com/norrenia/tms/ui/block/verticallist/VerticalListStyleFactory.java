/*
 * Maps vertical-list block style keys to view class names for BaseStyleFactory: "2" to
 * VerticalListBlockView2; any other style key takes the default, VerticalListBlockView2.
 */
package com.norrenia.tms.ui.block.verticallist;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.verticallist.verticallist2.VerticalListBlockView2;

import java.util.HashMap;
import java.util.Map;

public class VerticalListStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("2", VerticalListBlockView2.class.getName());
        classMap.put(style_default, VerticalListBlockView2.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
