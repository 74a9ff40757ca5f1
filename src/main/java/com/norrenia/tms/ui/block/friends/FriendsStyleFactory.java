/*
 * Maps community (friends) block style keys to view class names for BaseStyleFactory: "1" to
 * FriendsBlockView; any other style key takes the default, FriendsBlockView.
 */
package com.norrenia.tms.ui.block.friends;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class FriendsStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", FriendsBlockView.class.getName());
        classMap.put(style_default, FriendsBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
