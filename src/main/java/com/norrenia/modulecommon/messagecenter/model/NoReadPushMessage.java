/*
 * The user's unread message info: how many messages the user has not read yet (0 when none), as
 * the backend's unread-info answer gives it and the badges show it.
 */
package com.norrenia.modulecommon.messagecenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoReadPushMessage implements Serializable {
    @SerializedName("no_read_count")
    private int noReadCount;

    public int getNoReadCount() {
        return noReadCount;
    }
}
