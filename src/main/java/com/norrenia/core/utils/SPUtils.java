/*
 * Reads and writes single text values in the app's SharedPreferences file.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;

public class SPUtils {
    private static final String FILE_NAME = "app_settings";

    private static SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The value saved under key, or defaultValue when none is saved.
     */
    public static String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
