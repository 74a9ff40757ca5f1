/*
 * Tells its listeners the connection type whenever connectivity changes. The broadcast receiver
 * is registered on the application context when the first listener comes and unregistered when
 * the last one goes.
 */
package com.norrenia.videoijkplayer.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.norrenia.core.CoreApp;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeManager {
    private static final NetworkChangeManager instance = new NetworkChangeManager();
    private final List<NetworkChangeReceiver.OnNetworkChangeListener> listeners = new ArrayList<>();
    private NetworkChangeReceiver receiver;

    public static NetworkChangeManager getInstance() {
        return instance;
    }

    public void addOnNetworkChangeListener(NetworkChangeReceiver.OnNetworkChangeListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
            context().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeOnNetworkChangeListener(NetworkChangeReceiver.OnNetworkChangeListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            context().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    void notifyChange(int type) {
        // A copy, as a listener may remove itself while being told.
        for (NetworkChangeReceiver.OnNetworkChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange(type);
        }
    }

    private static Context context() {
        return CoreApp.getAppInstance().getApplicationContext();
    }
}
