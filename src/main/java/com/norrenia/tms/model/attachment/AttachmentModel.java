/*
 * Wraps one attachment: an id, a type string and a typed payload in relatedData, from which a
 * thumbnail URL is derived.
 */
package com.norrenia.tms.model.attachment;

import com.ds.tms.TmsRuntimeTypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds this class through TmsRuntimeTypeAdapterFactory instead of its default reflective
 * adapter.
 */
@JsonAdapter(TmsRuntimeTypeAdapterFactory.class)
public class AttachmentModel<T> implements Serializable {
    private String id;

    private String type;

    @SerializedName(value="related_data",alternate = "relatedData")
    private T relatedData;

    public void setRelatedData(T relatedData) {
        this.relatedData = relatedData;
    }

    public T getRelatedData() {
        return relatedData;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImageThumb(){
        // An image payload yields its URL and a video payload its cover URL. Any other payload, or
        // null, yields an empty string, never null.
        if(relatedData instanceof ImageAttachment.Image) {
            return ((ImageAttachment.Image) relatedData).getUrl();
        }else if(relatedData instanceof VideoAttachment.Video){
            return ((VideoAttachment.Video) relatedData).getCoverUrl();
        }
        return "";
    }
}
