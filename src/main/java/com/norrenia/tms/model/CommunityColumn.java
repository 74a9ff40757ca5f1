/*
 * A community column as the recommended-columns request lists it: the same id, name and icon as
 * the column a community post names.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.content.CommunityContent;
import com.google.gson.annotations.SerializedName;

public class CommunityColumn extends CommunityContent.Column {
    private String description;

    private String flag;

    @SerializedName(value = "follow_count", alternate = "followCount")
    private long followCount;

    /** Whether the signed-in user follows the column. */
    @SerializedName(value = "is_follow", alternate = "isFollow")
    private boolean follow;

    public String getDescription() {
        return description;
    }

    public String getFlag() {
        return flag;
    }

    public long getFollowCount() {
        return followCount;
    }

    public boolean isFollow() {
        return follow;
    }
}
