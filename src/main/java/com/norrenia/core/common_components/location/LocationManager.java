/*
 * The app's access to the Baidu location client. openLocal asks for the location permissions
 * through TedPermission; locate adds a listener and starts locating, unlocate removes it and stops
 * once no listener is left. Each fix goes to every listener: a network or GPS fix to
 * onLocateSuccess, anything else to onLocateFail with its loc type.
 */
package com.norrenia.core.common_components.location;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.norrenia.core.CoreApp;

import java.util.ArrayList;
import java.util.List;

public class LocationManager {
    private static LocationManager instance;
    private final CoreApp app = CoreApp.getAppInstance();
    private final List<OnLocationListener> listeners = new ArrayList<>();
    private LocationClient client;

    /**
     * The manager of the running Application.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null || instance.app != CoreApp.getAppInstance()) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void openLocal(Context context, PermissionListener listener) {
        TedPermission.with(context)
                .setPermissionListener(listener)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .check();
    }

    public void locate(OnLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (client == null) {
            client = new LocationClient(app);
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onReceive(location);
                }
            });
        }
        client.start();
    }

    public void unlocate(OnLocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && client != null) {
            client.stop();
        }
    }

    private void onReceive(BDLocation location) {
        boolean success = location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation;
        for (OnLocationListener listener : new ArrayList<>(listeners)) {
            if (success) {
                listener.onLocateSuccess(location);
            } else {
                listener.onLocateFail(location.getLocType());
            }
        }
    }
}
