/*
 * Maps notice block style keys to view class names for BaseStyleFactory: "1" to NotifyBlockView;
 * any other style key takes the default, NotifyBlockView.
 */
package com.norrenia.tms.ui.block.notify;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class NotifyStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", NotifyBlockView.class.getName());
        classMap.put(style_default, NotifyBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
