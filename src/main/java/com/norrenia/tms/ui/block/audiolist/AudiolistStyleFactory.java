/*
 * Maps audio-list block style keys to view class names for BaseStyleFactory: "1" to
 * AudiolistBlockView; any other style key takes the default, AudiolistBlockView.
 */
package com.norrenia.tms.ui.block.audiolist;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class AudiolistStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", AudiolistBlockView.class.getName());
        classMap.put(style_default, AudiolistBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
