/*
 * Stand-in for TedPermission 2.x's PermissionListener, which no registry serves, written for this
 * build: the callback through which a permission request reports its outcome.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
