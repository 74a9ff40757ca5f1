/*
 * The Application. onCreate registers the app's modules and their services with the module hub,
 * then sets the modules up in priority order. It also holds app-wide state: the last located
 * address, the push device id and whether preview mode is on.
 */
package com.norrenia.core;

import android.app.Application;
import android.util.Log;

import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.stubs.modules.StandInModules;

public class CoreApp extends Application {
    private static final String TAG = "CoreApp";
    private static CoreApp instance;

    /**
     * The last located address, filled by the location screens; null until a fix arrives.
     */
    public AddressModel addressModel;
    private String deviceId;
    private boolean preview;

    public static CoreApp getInstance() {
        return instance;
    }

    public static CoreApp getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerModules(ModuleContext.getInstance());
        try {
            ModuleContext.getInstance().setUpModules(this);
        } catch (Exception e) {
            Log.e(TAG, "module set-up failed", e);
        }
    }

    private void registerModules(ModuleContext hub) {
        StandInModules.register(hub);
    }

    /**
     * The statistics SDK is not part of this build, so there is nothing to start here.
     */
    public void initAnalysisService() {
        Log.d(TAG, "initAnalysisService");
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
