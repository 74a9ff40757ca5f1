/*
 * Maps grid-list block style keys to view class names for BaseStyleFactory: "1" to
 * GridListBlockView; any other style key takes the default, GridListBlockView.
 */
package com.norrenia.tms.ui.block.gridlist;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class GridListStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", GridListBlockView.class.getName());
        classMap.put(style_default, GridListBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
