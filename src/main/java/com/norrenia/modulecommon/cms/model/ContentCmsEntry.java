/*
 * A cms content item as the cms module hands it around: id, title, type, source, summary,
 * picture urls, video url, publish time (seconds), counts, the reader's like (attitude 1) and
 * follow (attend) state, list mode and author. An ad recast as an item keeps its AdsEntry.
 */
package com.norrenia.modulecommon.cms.model;

import android.text.TextUtils;

import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ContentCmsEntry implements Serializable {
    private long id;
    private String title;
    private String type;
    private String type_name;
    private String summary;
    private String source;
    private List<String> thumbnail_urls;
    private String video_url;
    private long publish_time;
    private long view_count;
    private long like_count;
    private long comment_count;
    private int attitude;
    private boolean attend;
    private boolean sticky;
    private int list_item_mode;
    private long author_id;
    private String author_nickname;
    private String author_avatar_url;
    @SerializedName(value = "fields", alternate = "fields_map")
    private Map<String, Object> fieldsMap;
    private AdsEntry adsEntry;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return type_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isSourceVisible() {
        return !TextUtils.isEmpty(getSource());
    }

    /**
     * The source line of a headline: the source as getSource gives it.
     */
    public String getTopNewsSource() {
        return getSource();
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    public void setThumbnail_urls(List<String> thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

    /**
     * The first picture url, or "" without pictures.
     */
    public String getThumb() {
        String thumb = getThumbByIndex(0);
        return thumb != null ? thumb : "";
    }

    public String getThumbByIndex(int i) {
        if (thumbnail_urls != null && thumbnail_urls.size() > i) {
            return thumbnail_urls.get(i);
        }
        return null;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public boolean isSpecial() {
        return "special".equals(type);
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public long getView_count() {
        return view_count;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public long getCommentCount() {
        return comment_count;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public boolean isLike() {
        return attitude == 1;
    }

    public void setLike(boolean like) {
        attitude = like ? 1 : 0;
    }

    public boolean isAttend() {
        return attend;
    }

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public int getList_item_mode() {
        return list_item_mode;
    }

    public void setList_item_mode(int list_item_mode) {
        this.list_item_mode = list_item_mode;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public String getAuthor_nickname() {
        return author_nickname;
    }

    public String getAuthor_avatar_url() {
        return author_avatar_url;
    }

    public Map<String, Object> getFieldsMap() {
        return fieldsMap;
    }

    public AdsEntry getAdsEntry() {
        return adsEntry;
    }

    public void setAdsEntry(AdsEntry adsEntry) {
        this.adsEntry = adsEntry;
    }
}
