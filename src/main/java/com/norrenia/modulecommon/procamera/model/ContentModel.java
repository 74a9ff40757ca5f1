/*
 * A short-video item as the procamera module's player list takes it: the item's fields as the
 * short-video content names them, its author, cover and the video's versions.
 */
package com.norrenia.modulecommon.procamera.model;

import java.io.Serializable;
import java.util.List;

public class ContentModel implements Serializable {
    private long id;
    private String title;
    private long author_id;
    private String author_name;
    private String author_nickname;
    private String author_avatar_url;
    private String cover_url;
    private List<VersionsBean> versions;

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_nickname(String author_nickname) {
        this.author_nickname = author_nickname;
    }

    public void setAuthor_avatar_url(String author_avatar_url) {
        this.author_avatar_url = author_avatar_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setVersions(List<VersionsBean> versions) {
        this.versions = versions;
    }

    /**
     * One encoding of the video: its format name and url.
     */
    public static class VersionsBean implements Serializable {
        private String name;
        private String url;
    }
}
