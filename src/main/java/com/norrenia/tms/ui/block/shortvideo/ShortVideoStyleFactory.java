/*
 * Maps style keys to the block view that renders them: both "1" and the default style select
 * ShortVideoBlockView, through a static map filled once at class load.
 */
package com.norrenia.tms.ui.block.shortvideo;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoStyleFactory extends BaseStyleFactory {
    private final static Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", ShortVideoBlockView.class.getName());
        classMap.put(ShortVideoStyleFactory.style_default, ShortVideoBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
