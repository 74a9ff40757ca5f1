/*
 * Base of every module that registers with the module hub. A module names itself, gives its set-up
 * priority, sets itself up once the Application exists and reacts to hub events.
 */
package com.norrenia.modulecommon;

import android.app.Application;

import com.norrenia.modulehub.ModuleEvent;
import com.norrenia.modulehub.ModuleEventArgs;

public abstract class BaseModule {

    public abstract String getName();

    public abstract int getPriority();

    /**
     * Subclasses set themselves up here, after calling super.
     */
    public void setUpModule(Application app) throws Exception {
    }

    public abstract void tearDownModule();

    public abstract void handleModuleEvent(ModuleEvent event, ModuleEventArgs args);
}
