/*
 * Maps shop-list block style keys to view class names for BaseStyleFactory: "1" to
 * ShopListBlockView1, "2" to ShopListBlockView2; any other style key takes the default,
 * ShopListBlockView1.
 */
package com.norrenia.tms.ui.block.shoplist;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.shoplist.shoplist1.ShopListBlockView1;
import com.norrenia.tms.ui.block.shoplist.shoplist2.ShopListBlockView2;

import java.util.HashMap;
import java.util.Map;

public class ShopListStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", ShopListBlockView1.class.getName());
        classMap.put("2", ShopListBlockView2.class.getName());
        classMap.put(style_default, ShopListBlockView1.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
