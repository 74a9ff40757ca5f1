/*
 * The module hub: modules register here together with the services they offer, and other modules
 * find a service by its interface type. setUpModules runs every module's setUpModule in priority
 * order (a lower number first); sendModuleEvent hands an event to every module. A module or
 * service registered again replaces the earlier one of its class or type.
 */
package com.norrenia.modulehub;

import android.app.Application;

import com.norrenia.modulecommon.BaseModule;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModuleContext {
    private static final ModuleContext instance = new ModuleContext();

    private final Map<Class<?>, BaseModule> modules = new LinkedHashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ModuleContext getInstance() {
        return instance;
    }

    public void registerModule(BaseModule module) {
        modules.put(module.getClass(), module);
    }

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * Returns the service registered for the type, or null when no module offers it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getServiceInstanceByType(Class<T> type) {
        return (T) services.get(type);
    }

    public List<BaseModule> getModules() {
        return new ArrayList<>(modules.values());
    }

    public void setUpModules(Application app) throws Exception {
        List<BaseModule> sorted = getModules();
        sorted.sort(Comparator.comparingInt(BaseModule::getPriority));
        for (BaseModule module : sorted) {
            module.setUpModule(app);
        }
    }

    public void sendModuleEvent(ModuleEvent event, ModuleEventArgs args) {
        for (BaseModule module : modules.values()) {
            module.handleModuleEvent(event, args);
        }
    }
}
