/*
 * Tells which tenant build this is, from the string resource app_build_apk (a BuildApk name).
 */
package com.norrenia.core.global_config.app_config;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

public class AppBuildManager {
    private static final AppBuildManager instance = new AppBuildManager();
    private BuildApk buildApk;

    public static AppBuildManager getInstance() {
        return instance;
    }

    public BuildApk getBuildApk() {
        if (buildApk == null) {
            buildApk = BuildApk.valueOf(CoreApp.getAppInstance().getString(R.string.app_build_apk));
        }
        return buildApk;
    }
}
