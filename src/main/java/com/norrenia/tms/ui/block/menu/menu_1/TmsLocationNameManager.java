/*
 * Holds the name of the location whose content the location screen shows, for the views that
 * name the current location.
 */
package com.norrenia.tms.ui.block.menu.menu_1;

public class TmsLocationNameManager {
    private static final TmsLocationNameManager instance = new TmsLocationNameManager();
    private String currentName;

    public static TmsLocationNameManager getInstance() {
        return instance;
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }
}
