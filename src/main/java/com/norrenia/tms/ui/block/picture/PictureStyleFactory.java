/*
 * Maps picture block style keys to view class names for BaseStyleFactory: "1" to PictureBlockView;
 * any other style key takes the default, PictureBlockView.
 */
package com.norrenia.tms.ui.block.picture;

import com.norrenia.tms.ui.block.BaseStyleFactory;

import java.util.HashMap;
import java.util.Map;

public class PictureStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", PictureBlockView.class.getName());
        classMap.put(style_default, PictureBlockView.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
