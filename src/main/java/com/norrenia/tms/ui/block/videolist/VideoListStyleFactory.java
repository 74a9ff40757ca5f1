/*
 * Maps video-list block style keys to view class names for BaseStyleFactory: "1" to
 * VideoListBlockView1, "2" to VideoListBlockView2; any other style key takes the default,
 * VideoListBlockView1.
 */
package com.norrenia.tms.ui.block.videolist;

import com.norrenia.tms.ui.block.BaseStyleFactory;
import com.norrenia.tms.ui.block.videolist.videolist_1.VideoListBlockView1;
import com.norrenia.tms.ui.block.videolist.videolist_2.VideoListBlockView2;

import java.util.HashMap;
import java.util.Map;

public class VideoListStyleFactory extends BaseStyleFactory {
    private static final Map<String, String> classMap = new HashMap<>();

    static {
        classMap.put("1", VideoListBlockView1.class.getName());
        classMap.put("2", VideoListBlockView2.class.getName());
        classMap.put(style_default, VideoListBlockView1.class.getName());
    }

    @Override
    protected Map<String, String> getClassMap() {
        return classMap;
    }
}
