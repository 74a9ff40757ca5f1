/*
 * The Application. onCreate registers the app's modules and their services with the module hub,
 * then sets the modules up in priority order. It also holds app-wide state: the last located
 * address, the push device id and whether preview mode is on.
 */
package com.norrenia.core;

import android.app.Application;
import android.util.Log;

import com.norrenia.messagecenter.module.MessagecenterModule;
import com.norrenia.messagecenter.module.service.MessagecenterService;
import com.norrenia.modulecommon.home.IHomeService;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.stubs.modules.StandInModules;
import com.norrenia.tms.module.TmsModule;
import com.norrenia.tms.module.service.HomeService;
import com.norrenia.tms.module.service.TmsService;
import com.norrenia.usercenter.module.service.UserCenterService;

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
        hub.registerModule(new TmsModule());
        hub.registerService(ITmsService.class, new TmsService());
        hub.registerService(IHomeService.class, new HomeService());
        hub.registerModule(new MessagecenterModule());
        hub.registerService(IMessagecenterService.class, new MessagecenterService());
        hub.registerService(IUserCenterService.class, new UserCenterService());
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
