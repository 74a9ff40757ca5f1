/*
 * One row of the permission-hint screen: the permission's icon, its name and what it is used for.
 */
package com.norrenia.core.common_components.permission_hint;

public class PermissionHint {
    private final int icon;
    private final String title;
    private final String description;

    public PermissionHint(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
