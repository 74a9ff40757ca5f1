/*
 * One item of the bottom tab bar as MainTabNavigationView reads it.
 */
package com.norrenia.core.widget.home;

import android.util.Size;

public interface IBottomItemData {
    String getItemTitle();

    /**
     * Whether a tap moves the bar's selection to this item; false for items that only open
     * another screen.
     */
    boolean isUpdateUI();

    int getTextSize();

    String getSelectedUrl();

    String getUnselectedUrl();

    Size getIconSize();

    int getFloatMargin();

    BottomItemData.CustomViewListener getCustomViewListener();
}
