/*
 * Holds the name of the location whose content the location screen shows; TmsLocationFragment
 * sets it on each change of location.
 */
package com.norrenia.tms.ui.block.menu.menu_1;

public class TmsLocationNameManager {
    private static final TmsLocationNameManager instance = new TmsLocationNameManager();
    private String currentName;

    public static TmsLocationNameManager getInstance() {
        return instance;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }
}
