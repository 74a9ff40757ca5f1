/*
 * Maps shortcut block style keys to view class names for BaseStyleFactory: "1" to
 * ShortcutBlockView, "2" to ShortcutBlockView2; any other style key takes the default,
 * ShortcutBlockView.
 */
package com.norrenia.tms.ui.block.shortcut;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class ShortcutStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", ShortcutBlockView.class.getName());
        classMap.put("2", ShortcutBlockView2.class.getName());
        classMap.put(style_default, ShortcutBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
