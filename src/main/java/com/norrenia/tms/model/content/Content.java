/*
 * One content item of a block or a redirect: its id, source (cms, live, community, paike,
 * commodity, shop, coupon, flashsale), type within that source, the source's own record in
 * related_data, the sort value that pages the next load and whether the reader follows the
 * author. Gson picks the subclass from the source through TmsRuntimeTypeAdapterFactory. Title,
 * thumbnail, author and counts come from the record.
 */
package com.norrenia.tms.model.content;

import com.ds.tms.TmsRuntimeTypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonAdapter(TmsRuntimeTypeAdapterFactory.class)
public class Content<T extends ICommonData> implements Serializable {
    private long id;

    private String source;

    private String type;

    @SerializedName(value = "related_data", alternate = "relatedData")
    private T relatedData;

    @SerializedName(value = "sort_value", alternate = "sortValue")
    private String sortValue;

    private boolean follow;

    public long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getRelatedData() {
        return relatedData;
    }

    public void setRelatedData(T relatedData) {
        this.relatedData = relatedData;
    }

    public String getSortValue() {
        return sortValue;
    }

    /** Whether the reader follows the author. */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public long getAuthorId() {
        return relatedData != null ? relatedData.getAuthorId() : 0;
    }

    public String getTitle() {
        return relatedData != null ? relatedData.getTitle() : null;
    }

    public String getThumb() {
        return relatedData != null ? relatedData.getThumb() : null;
    }

    public long getViewCount() {
        return relatedData != null ? relatedData.getViewCount() : 0;
    }

    public long getThumbsUpCount() {
        return relatedData != null ? relatedData.getThumbsUpCount() : 0;
    }
}
