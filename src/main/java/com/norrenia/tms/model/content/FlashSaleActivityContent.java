/*
 * A commodity of a flash-sale activity (source "flashsale"): the resource's id, the commodity's id
 * and the activity's id make its web page address.
 */
package com.norrenia.tms.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlashSaleActivityContent extends Content<FlashSaleActivityContent.ResourceData> {

    public static class ResourceData implements Serializable, ICommonData {
        private long id;

        private long commodity_id;

        @SerializedName(value = "activity_id", alternate = "activityId")
        private long activityId;

        public long getId() {
            return id;
        }

        public long getCommodity_id() {
            return commodity_id;
        }

        public long getActivityId() {
            return activityId;
        }
    }
}
