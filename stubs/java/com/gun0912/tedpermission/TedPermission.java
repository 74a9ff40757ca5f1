/*
 * Stand-in for TedPermission 2.x's request builder, which no registry serves, written for this
 * build: there is no permission dialog here, check() reports the asked permissions granted.
 */
package com.gun0912.tedpermission;

import android.content.Context;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            return this;
        }

        public void check() {
            listener.onPermissionGranted();
        }
    }
}
