/*
 * The app's main settings from the backend: the id of this app version's settings and the id of
 * the page the main screen shows first.
 */
package com.norrenia.tms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainSettingsModel implements Serializable {
    @SerializedName(value = "app_version_id", alternate = "appVersionId")
    private String appVersionId;

    @SerializedName(value = "home_page_id", alternate = "homePageId")
    private long homePageId;

    public String getAppVersionId() {
        return appVersionId;
    }

    public long getHomePageId() {
        return homePageId;
    }
}
