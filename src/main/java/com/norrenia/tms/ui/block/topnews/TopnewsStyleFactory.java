/*
 * Maps top-news block style keys to view class names for BaseStyleFactory: "1" to
 * TopnewsBlockView1, "2" to TopnewsBlockView2, "3" to TopnewsBlockView3; any other style key takes
 * the default, TopnewsBlockView1.
 */
package com.norrenia.tms.ui.block.topnews;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.topnews.topnews_1.TopnewsBlockView1;
import com.norrenia.tms.ui.block.topnews.topnews_2.TopnewsBlockView2;
import com.norrenia.tms.ui.block.topnews.topnews_3.TopnewsBlockView3;

import java.util.HashMap;
import java.util.Map;

public class TopnewsStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", TopnewsBlockView1.class.getName());
        classMap.put("2", TopnewsBlockView2.class.getName());
        classMap.put("3", TopnewsBlockView3.class.getName());
        classMap.put(style_default, TopnewsBlockView1.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
