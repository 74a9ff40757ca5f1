/*
 * Maps floating-image block style keys to view class names for BaseStyleFactory: "1" to
 * FloatingBlockView; any other style key takes the default, FloatingBlockView.
 */
package com.norrenia.tms.ui.block.floating;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class FloatingStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", FloatingBlockView.class.getName());
        classMap.put(style_default, FloatingBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
