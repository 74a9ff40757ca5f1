/*
 * Hears what the Aliyun push SDK reports through AliyunPushManager: pass-through messages,
 * notifications arriving, opened, clicked with no action, received while the app is in front,
 * and removed.
 */
package com.norrenia.push.aliyunpush;

import android.content.Context;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public interface OnAliyunPushReceiveListener {
    void onMessage(Context context, CPushMessage message);

    void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    void onNotificationOpened(Context context, String title, String summary, String extraMap);

    void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                     int openType, String openActivity, String openUrl);

    void onNotificationRemoved(Context context, String messageId);
}
