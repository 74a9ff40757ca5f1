/*
 * Holds the app-wide theme config that the gray-mode checks read.
 */
package com.norrenia.core.common_components.theme;

public class ThemeMgr {
    private static final LocalThemeConfig themeConfig = new LocalThemeConfig();

    public static LocalThemeConfig getThemeConfig() {
        return themeConfig;
    }
}
