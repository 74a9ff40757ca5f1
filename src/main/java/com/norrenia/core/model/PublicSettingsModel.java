/*
 * The backend's public settings document (GET public/settings): the API address, whether trade
 * (coins) is on, the personal-center config, the mobile web site's url, the domains whose pages
 * may use the app's bridge, the portal server's url and the gray (mourning) mode's type (0 when
 * absent, see LocalThemeConfig). A url the document leaves out is null.
 */
package com.norrenia.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicSettingsModel {
    @SerializedName("api_address")
    private String apiAddress;
    @SerializedName("enabled_trade")
    private boolean enabledTrade;
    @SerializedName("app_personal_center_config")
    private AppPersonalCenterConfig appPersonalCenterConfig;
    @SerializedName("mobile_web_url")
    private String mobileWebUrl;
    @SerializedName("safe_domains")
    private List<String> safeDomains;
    @SerializedName("potrt_server_url")
    private String potrtServerUrl;
    @SerializedName("gray_type")
    private int grayType;

    public String getApiAddress() {
        return apiAddress;
    }

    public boolean isEnabledTrade() {
        return enabledTrade;
    }

    public AppPersonalCenterConfig getAppPersonalCenterConfig() {
        return appPersonalCenterConfig;
    }

    public String getMobileWebUrl() {
        return mobileWebUrl;
    }

    public List<String> getSafeDomains() {
        return safeDomains;
    }

    public String getPotrtServerUrl() {
        return potrtServerUrl;
    }

    public int getGrayType() {
        return grayType;
    }

    public static class AppPersonalCenterConfig {
        private boolean enable_coins_shop;

        public boolean isEnable_coins_shop() {
            return enable_coins_shop;
        }
    }
}
