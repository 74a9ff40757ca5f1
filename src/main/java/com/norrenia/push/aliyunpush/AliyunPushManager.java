/*
 * The app's wrapper of the Aliyun push SDK: init starts the SDK and takes over its receiver,
 * register gets the device registered (its id then comes from getDeviceId), and what the SDK
 * receives goes to the one listener set with setListener.
 */
package com.norrenia.push.aliyunpush;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.Map;

public class AliyunPushManager {
    private static final AliyunPushManager instance = new AliyunPushManager();

    private Application application;
    private OnAliyunPushReceiveListener listener;

    public static AliyunPushManager getInstance() {
        return instance;
    }

    /**
     * @param callback may be null; told once the SDK has started
     */
    public void init(Application application, CommonCallback callback) {
        this.application = application;
        PushServiceFactory.init(application);
        PushServiceFactory.getCloudPushService().setMessageReceiver(new Receiver());
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Fails through callback unless init came first.
     */
    public void register(CommonCallback callback) {
        PushServiceFactory.getCloudPushService().register(application, callback);
    }

    public void initAndRegister(Application application, CommonCallback callback) {
        init(application, null);
        register(callback);
    }

    public String getDeviceId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    public void setListener(OnAliyunPushReceiveListener listener) {
        this.listener = listener;
    }

    private class Receiver extends MessageReceiver {
        @Override
        protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
            if (listener != null) {
                listener.onNotification(context, title, summary, extraMap);
            }
        }

        @Override
        protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
            if (listener != null) {
                listener.onNotificationOpened(context, title, summary, extraMap);
            }
        }
    }
}
