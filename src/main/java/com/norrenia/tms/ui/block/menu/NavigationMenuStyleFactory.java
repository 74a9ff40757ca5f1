/*
 * Maps navigation-menu block style keys to view class names for BaseStyleFactory: "1" to
 * NavigationMenuBlockView1, "2" to NavigationMenuBlockView2; any other style key takes the
 * default, NavigationMenuBlockView1.
 */
package com.norrenia.tms.ui.block.menu;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.menu.menu_1.NavigationMenuBlockView1;
import com.norrenia.tms.ui.block.menu.menu_2.NavigationMenuBlockView2;

import java.util.HashMap;
import java.util.Map;

public class NavigationMenuStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", NavigationMenuBlockView1.class.getName());
        classMap.put("2", NavigationMenuBlockView2.class.getName());
        classMap.put(style_default, NavigationMenuBlockView1.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
