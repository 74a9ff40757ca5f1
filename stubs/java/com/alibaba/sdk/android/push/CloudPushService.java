/*
 * Stand-in for the Aliyun push SDK's push service, with no push servers behind it. register, once
 * the SDK is initialised, gives the device an id (made once and kept in the app's preferences, as
 * the SDK keeps its own) and reports success. The notifications a test or the start example hands
 * to deliverNotification and openNotification reach the receiver set with setMessageReceiver, on
 * a registered device only, as pushes do.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public class CloudPushService {
    private Context context;
    private String deviceId;
    private MessageReceiver receiver;

    public void init(Context context) {
        this.context = context;
    }

    public void register(Context context, CommonCallback callback) {
        if (this.context == null) {
            callback.onFailed("SDK_NOT_INIT", "PushServiceFactory.init has not been called");
            return;
        }
        SharedPreferences sp = this.context.getSharedPreferences("stand_in_aliyun_push", Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", deviceId).apply();
        }
        callback.onSuccess("success");
    }

    /**
     * The id that register gave this device, or null before.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setMessageReceiver(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * A notification arrives; returns whether it reached a receiver.
     */
    public boolean deliverNotification(String title, String summary, Map<String, String> extraMap) {
        if (deviceId == null || receiver == null) {
            return false;
        }
        receiver.onNotification(context, title, summary, extraMap);
        return true;
    }

    /**
     * The user opens a notification; extraMap is its extras as a JSON object string.
     */
    public boolean openNotification(String title, String summary, String extraMap) {
        if (deviceId == null || receiver == null) {
            return false;
        }
        receiver.onNotificationOpened(context, title, summary, extraMap);
        return true;
    }
}
