/*
 * The app's server addresses. They come from the backend's public settings, which the session
 * fetches from the current API url the first time they are needed after that url is saved; an
 * address the settings leave out (or before they arrive) is the API url itself. No address is
 * written into the app: the API url is the one saved through LocalChangeUrlHelper. Settings that
 * arrive give the theme config its gray type.
 */
package com.norrenia.core.global_config.api_config;

import com.ds.http.RxHttpUtils;
import com.ds.http.manage.RxUrlManager;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.model.PublicSettingsModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import retrofit2.http.GET;

public class AppApiManager {
    private static final AppApiManager instance = new AppApiManager();
    private final Session mSession = new Session();

    public static AppApiManager getInstance() {
        return instance;
    }

    public Session getmSession() {
        return mSession;
    }

    /**
     * The mobile web site's url, with no trailing "/".
     */
    public String getMobileWebUrl() {
        PublicSettingsModel settings = mSession.getSettingsModel();
        return orApiUrl(settings == null ? null : settings.getMobileWebUrl());
    }

    /**
     * The scheme, host and port of the mobile web site, e.g. "https://m.example.org".
     */
    public String getBaseMobileWebUrl() {
        HttpUrl url = HttpUrl.parse(getMobileWebUrl());
        return url == null ? "" : withoutSlash(url.resolve("/").toString());
    }

    /**
     * Whether url's host is one of the safe domains of the public settings or below one.
     */
    public boolean checkInSafeDomains(String url) {
        PublicSettingsModel settings = mSession.getSettingsModel();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (settings == null || settings.getSafeDomains() == null || httpUrl == null) {
            return false;
        }
        for (String domain : settings.getSafeDomains()) {
            if (httpUrl.host().equals(domain) || httpUrl.host().endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The portal server's url, with no trailing "/".
     */
    public String getPotrtServerUrl() {
        PublicSettingsModel settings = mSession.getSettingsModel();
        return orApiUrl(settings == null ? null : settings.getPotrtServerUrl());
    }

    private static String orApiUrl(String url) {
        return withoutSlash(url == null || url.isEmpty() ? RxUrlManager.getInstance().getUrlByKey("") : url);
    }

    private static String withoutSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    interface SettingsApi {
        @GET("public/settings")
        Observable<PublicSettingsModel> getSettings();
    }

    /**
     * Holds the public settings of the current API url.
     */
    public static class Session {
        private PublicSettingsModel settingsModel;
        /**
         * The API url that settingsModel was fetched, or is being fetched, from.
         */
        private String settingsUrl;

        /**
         * The public settings, or null until they have arrived. A call after a new url is saved
         * (or after a failed fetch) starts fetching them in the background.
         */
        public synchronized PublicSettingsModel getSettingsModel() {
            String url = RxUrlManager.getInstance().getUrlByKey("");
            if (!url.isEmpty() && !url.equals(settingsUrl)) {
                settingsUrl = url;
                settingsModel = null;
                RxHttpUtils.createApi("", SettingsApi.class).getSettings()
                        .subscribeOn(Schedulers.io())
                        .subscribe(model -> arrived(url, model), error -> arrived(url, null));
            }
            return settingsModel;
        }

        private synchronized void arrived(String url, PublicSettingsModel model) {
            if (url.equals(settingsUrl)) {
                settingsModel = model;
                if (model == null) {
                    settingsUrl = null;
                } else {
                    ThemeMgr.getThemeConfig().grayType = model.getGrayType();
                }
            }
        }
    }
}
