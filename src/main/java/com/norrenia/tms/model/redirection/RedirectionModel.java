/*
 * Where a tap leads: a redirect type and its payload in related_data. Gson picks the subclass
 * from the type through TmsRuntimeTypeAdapterFactory; a type with no class of its own (e.g.
 * communityColumn, paikeActivity, eshopCommodity, redPacket, embedCmsColumn) parses as this class,
 * with the payload as a Gson Map whose numbers are Double.
 */
package com.norrenia.tms.model.redirection;

import com.ds.tms.TmsRuntimeTypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonAdapter(TmsRuntimeTypeAdapterFactory.class)
public class RedirectionModel<T> implements Serializable {
    private String type;

    @SerializedName(value = "related_data", alternate = "relatedData")
    private T relatedData;

    public String getType() {
        return type;
    }

    public T getRelatedData() {
        return relatedData;
    }
}
