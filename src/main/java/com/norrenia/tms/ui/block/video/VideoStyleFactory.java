/*
 * Maps video block style keys to view class names for BaseStyleFactory: "1" to VideoBlockView; any
 * other style key takes the default, VideoBlockView.
 */
package com.norrenia.tms.ui.block.video;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class VideoStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", VideoBlockView.class.getName());
        classMap.put(style_default, VideoBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
