/*
 * Preference flags that may carry a lifetime: a value set with validMillis reads as unset once
 * that time has passed (e.g. the permission-hint screen's "skip" lasts 12 hours).
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpModelUtils {
    private static final String EXPIRES = "_expires_at";
    private static SpModelUtils instance;
    private final SharedPreferences sp;

    private SpModelUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sp_model", Context.MODE_PRIVATE);
    }

    public static synchronized SpModelUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpModelUtils(context);
        }
        return instance;
    }

    /**
     * Stores the value with no lifetime.
     */
    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).remove(key + EXPIRES).apply();
    }

    /**
     * Stores the value for validMillis from now.
     */
    public void setBoolean(String key, boolean value, long validMillis) {
        sp.edit().putBoolean(key, value).putLong(key + EXPIRES, System.currentTimeMillis() + validMillis).apply();
    }

    /**
     * The stored value, or defValue when none is stored or its lifetime is over.
     */
    public boolean getBoolean(String key, boolean defValue) {
        long expiresAt = sp.getLong(key + EXPIRES, 0);
        if (expiresAt != 0 && System.currentTimeMillis() > expiresAt) {
            sp.edit().remove(key).remove(key + EXPIRES).apply();
            return defValue;
        }
        return sp.getBoolean(key, defValue);
    }
}
