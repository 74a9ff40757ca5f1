/*
 * Maps live-block style keys to view class names for BaseStyleFactory: style "1" and the default
 * style both resolve to LiveBlockView1, and style "2" resolves to LiveBlockView2. The static map
 * is filled once and shared by every instance.
 */
package com.norrenia.tms.ui.block.live;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.live.live_1.LiveBlockView1;
import com.norrenia.tms.ui.block.live.live_2.LiveBlockView2;

import java.util.HashMap;
import java.util.Map;

public class LiveStyleFactory extends BaseStyleFactory {

    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", LiveBlockView1.class.getName());
        classMap.put("2", LiveBlockView2.class.getName());
        classMap.put(style_default, LiveBlockView1.class.getName());
    }


    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
