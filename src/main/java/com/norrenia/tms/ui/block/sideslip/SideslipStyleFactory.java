/*
 * Maps sideslip block style keys to view class names for BaseStyleFactory: "1" to
 * SideslipBlockView1, "2" to SideslipBlockView2; any other style key takes the default,
 * SideslipBlockView1.
 */
package com.norrenia.tms.ui.block.sideslip;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.sideslip.sideslip_1.SideslipBlockView1;
import com.norrenia.tms.ui.block.sideslip.sideslip_2.SideslipBlockView2;

import java.util.HashMap;
import java.util.Map;

public class SideslipStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", SideslipBlockView1.class.getName());
        classMap.put("2", SideslipBlockView2.class.getName());
        classMap.put(style_default, SideslipBlockView1.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
