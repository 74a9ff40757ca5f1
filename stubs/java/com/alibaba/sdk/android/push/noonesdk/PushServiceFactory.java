/*
 * Stand-in for the Aliyun push SDK's entry point: init starts the SDK in the application, and
 * getCloudPushService gives its one push service.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService();

    public static void init(Context context) {
        service.init(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
