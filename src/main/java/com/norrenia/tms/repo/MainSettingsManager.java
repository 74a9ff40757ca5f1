/*
 * Holds the app's main settings (app version id, home page id). init drops any kept settings and
 * fetches them from the backend once the module is set up; getNetMainSettingsObservable fetches them again (the preview
 * version while preview is on) and keeps each answer, delivered on the main thread.
 * getMainSettings is null until a fetch has succeeded.
 */
package com.norrenia.tms.repo;

import android.util.Log;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.CoreApp;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.MainSettingsModel;

import io.reactivex.Observable;

public class MainSettingsManager {
    private static final String TAG = "MainSettingsManager";
    private static final MainSettingsManager instance = new MainSettingsManager();
    private volatile MainSettingsModel mainSettings;

    public static MainSettingsManager getInstance() {
        return instance;
    }

    public void init() {
        mainSettings = null;
        getNetMainSettingsObservable().subscribe(settings -> {
        }, e -> Log.w(TAG, "main settings not loaded: " + e.getMessage()));
    }

    public MainSettingsModel getMainSettings() {
        return mainSettings;
    }

    public Observable<MainSettingsModel> getNetMainSettingsObservable() {
        return TmsApi.getInstance().getMainSettings(CoreApp.getInstance().isPreview())
                .doOnNext(settings -> mainSettings = settings)
                .compose(Transformer.switchSchedulers());
    }
}
