/*
 * Registers the module with the module hub under the name "tms" at priority 0. In the app's main
 * process only, it loads the main settings and installs the global LoadSir callbacks for the
 * empty, error, loading and not-exist page states. Other processes skip both steps, so code
 * running there cannot rely on MainSettingsManager having been initialised.
 */
package com.norrenia.tms.module;

import android.app.Application;

import com.norrenia.core.utils.ProcessUtil;
import com.norrenia.modulecommon.BaseModule;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleEvent;
import com.norrenia.modulehub.ModuleEventArgs;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.widgets.TmsEmptyLayoutCallback;
import com.norrenia.tms.widgets.TmsErrorLayoutCallback;
import com.norrenia.tms.widgets.TmsLoadingLayoutCallback;
import com.norrenia.tms.widgets.TmsNotExistLayoutCallback;
import com.kingja.loadsir.core.LoadSir;

public class TmsModule extends BaseModule {
    ITmsService tmsService;

    @Override
    public String getName() {
        return "tms";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setUpModule(Application app) throws Exception {
        super.setUpModule(app);
        if (ProcessUtil.isAppMainProcess(app)) {
            MainSettingsManager.getInstance().init();

            // commit() makes these four callbacks the default set that later LoadSir registrations
            // draw from. Pages can then switch among the four states without building their own
            // callbacks.
            LoadSir.beginBuilder()
                    .addCallback(new TmsEmptyLayoutCallback())
                    .addCallback(new TmsErrorLayoutCallback())
                    .addCallback(new TmsLoadingLayoutCallback())
                    .addCallback(new TmsNotExistLayoutCallback())
                    .commit();
        }
    }

    @Override
    public void tearDownModule() {

    }

    @Override
    public void handleModuleEvent(ModuleEvent event, ModuleEventArgs args) {

    }
}
