/*
 * An ad as the ad module delivers it: id, name, the picture urls it shows, its list mode and the
 * ad itself (type 1 is a video, with its duration in seconds).
 */
package com.norrenia.modulecommon.ad.model;

import java.io.Serializable;
import java.util.List;

public class AdsEntry implements Serializable {
    private long id;
    private String name;
    private List<String> showpicturesList;
    private int list_mode;
    private Ad ad;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getShowpicturesList() {
        return showpicturesList;
    }

    public int getList_mode() {
        return list_mode;
    }

    public Ad getAd() {
        return ad;
    }

    public static class Ad implements Serializable {
        private int type;
        private long duration;

        public int getType() {
            return type;
        }

        public long getDuration() {
            return duration;
        }
    }
}
