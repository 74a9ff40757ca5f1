/*
 * Stand-in for the Aliyun push SDK's message receiver: the app's subclass, set on the
 * CloudPushService, hears the notifications that arrive and those the user opens.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.Map;

public abstract class MessageReceiver {
    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
