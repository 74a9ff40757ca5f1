/*
 * The app's theme settings. grayType: 0 = no gray mode; 1 = only the home tab is shown in gray;
 * any other value grays the whole app.
 */
package com.norrenia.core.common_components.theme;

public class LocalThemeConfig {
    public int grayType;
}
