/*
 * Singleton that starts Aliyun push, registers the device and handles the SDK's push callbacks.
 * Two flags track whether the SDK has been initialised and registered. initCloudChannel does both
 * steps in one call, while initAliCloudPush and a later registAliCloudPush do them separately, and
 * registration runs only after init and only until it first succeeds. After registration the
 * device id is stored in CoreApp and, when a user is logged in, sent to the server through
 * PushApi. The instance is also set as the SDK listener, so received notifications are forwarded
 * and unread counts refreshed, and clicked ones open the matching page.
 */
package com.norrenia.messagecenter.api.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.push.MessagePushManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.messagecenter.NotificationMessageStartManager;
import com.norrenia.messagecenter.entity.MessageBean;
import com.norrenia.push.aliyunpush.AliyunPushManager;
import com.norrenia.push.aliyunpush.OnAliyunPushReceiveListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云推送的初始化、注册及回调处理
 */
public class InitPush implements OnAliyunPushReceiveListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile InitPush instance = null;
    private boolean isAliPushInited = false;//阿里推送是否已初始化
    private boolean isAliPushRegisted = false;//阿里推送是否已注册
    private Application application;

    /**
     * Shared by both registration paths; it only logs whether submitting the device id worked and
     * never retries.
     */
    DataRequest.DataCallback<Void> callback = new DataRequest.DataCallback<Void>() {
        @Override
        public void onSuccess(boolean isAppend, Void data) {
            Log.e("AliyunPush", "更新推送设备成功");
        }

        @Override
        public void onFail(ApiException e) {
            Log.e("AliyunPush", "更新推送设备失败");
        }
    };

    private InitPush() {
        isAliPushRegisted = false;
        isAliPushInited = false;
        // The application is read once from CoreApp here and reused for every SDK and PushApi
        // call.
        application = CoreApp.getAppInstance();
    }

    public static InitPush getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (InitPush.class) {
                if (instance == null) {
                    instance = new InitPush();
                }
            }
        }
        return instance;
    }


    public boolean isAliPushInited() {
        return isAliPushInited;
    }

    /**
     * The public setters change the flags directly, which also changes whether registAliCloudPush
     * will attempt registration.
     */
    public void setAliPushInited(boolean aliPushInited) {
        isAliPushInited = aliPushInited;
    }

    public boolean isAliPushRegisted() {
        return isAliPushRegisted;
    }

    public void setAliPushRegisted(boolean aliPushRegisted) {
        isAliPushRegisted = aliPushRegisted;
    }


    public void initCloudChannel() {
        // 初始化并注册SDK
        AliyunPushManager.getInstance().initAndRegister(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // On success both steps count as done, so a later registAliCloudPush call only
                // logs.
                isAliPushInited = true;
                isAliPushRegisted = true;
                String deviceId = AliyunPushManager.getInstance().getDeviceId();
                Log.e("TAG", "device id == " + deviceId);
                CoreApp.getInstance().setDeviceId(deviceId);
                // The device id goes to the server only when both the user and its inner user
                // exist; otherwise it is just kept in CoreApp.
                if(AppUserManager.getInstance().getUser()!=null&&AppUserManager.getInstance().getUser().getUser()!=null) {
                    PushApi.submitDeviceId(application, deviceId, callback);
                }
                Log.d("AliyunPush", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Both flags are reset, so registAliCloudPush will not register until
                // initAliCloudPush marks init again.
                isAliPushRegisted = false;
                isAliPushInited = false;
                Log.d("AliyunPush", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // The listener is set right after the asynchronous call starts, whatever its outcome, so
        // callbacks reach this instance.
        AliyunPushManager.getInstance().setListener(this);
    }


    public void initAliCloudPush() {
        AliyunPushManager.getInstance().init(application,null);
        // The flag is set as soon as init returns; init gets no callback here, so no result is
        // checked.
        isAliPushInited = true;
    }

    public void registAliCloudPush() {
        // With init done and no registration (true, false) registration runs. A repeat call after
        // success (true, true) and a call before any init (false, false) only log.
        if (isAliPushInited && !isAliPushRegisted) {
            AliyunPushManager.getInstance().register(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    isAliPushRegisted = true;
                    String deviceId = AliyunPushManager.getInstance().getDeviceId();
                    Log.e("TAG", "device id == " + deviceId);
                    CoreApp.getInstance().setDeviceId(deviceId);
                    if(AppUserManager.getInstance().getUser()!=null&&AppUserManager.getInstance().getUser().getUser()!=null) {
                        PushApi.submitDeviceId(application, deviceId, callback);
                    }
                    Log.d("AliyunPush", "init cloudchannel success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    // isAliPushRegisted stays false on failure, so the next call tries to register
                    // again.
                    Log.d("AliyunPush", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });
        } else {
            Log.e("InitPush", "registAliCloudPush:----isAliPushInited = " + isAliPushInited + "----isAliPushRegisted= " + isAliPushRegisted);
        }
        // The listener is set in both branches, even when registration is skipped.
        AliyunPushManager.getInstance().setListener(this);
    }


    /**
     * 透传消息回调，仅打印日志。
     *
     * @param context
     * @param message
     */
    @Override
    public void onMessage(Context context, CPushMessage message) {
        Log.e("TAG", "onMessage--------------");
    }

    /**
     * 通知消息接收回调，转交给推送管理并刷新未读消息信息。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("TAG", "onNotification--------------summary === " + summary);
        MessagePushManager.getInstance().onNoticeReceive(title, summary, extraMap);
        // Forces a refresh of the unread-message info with no callback, so only listeners
        // registered with PushMessageHelper see the new counts.
        PushMessageHelper.getInstance().getNoReadMessageInfo(application, true, null);
    }

    /**
     * 通知消息点击回调，解析附加信息并打开对应页面。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("TAG", "onNotificationOpened--------------extraMap === " + extraMap);
        // Null or empty extras are ignored and nothing is opened.
        if (!TextUtils.isEmpty(extraMap)) {
            try {
                JSONObject jsonObject = new JSONObject(extraMap);
                MessageBean.DataBeanX.DataBean dataBean = new MessageBean.DataBeanX.DataBean();

                // The extras must hold a string field "info" that is itself JSON with "type" and
                // "body", as in {"info":"{\"type\":\"a\",\"body\":\"b\"}"}. "type" becomes the
                // template key, "body" the extension string and the summary the title. If any key
                // is missing, getString throws, the catch below logs it and no page opens.
                String info = jsonObject.getString("info");
                JSONObject infoJson = new JSONObject(info);
                dataBean.setTemplate_key(infoJson.getString("type"));
                dataBean.setExtension_str(infoJson.getString("body"));
                dataBean.setTitle(summary);
                NotificationMessageStartManager.getInstance().startApp(dataBean);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("TAG", "推送的信息规则错误");
            }
        }
    }

    /**
     * 无动作通知点击回调，仅打印日志。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("TAG", "onNotificationClickedWithNoAction--------------summary == " + summary);
    }

    /**
     * 应用内通知接收回调，仅打印日志。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("TAG", "onNotificationReceivedInApp-------------- summary " + summary);
    }

    /**
     * 通知删除回调，仅打印日志。
     *
     * @param context
     * @param messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e("TAG", "onNotificationRemoved--------------messageId == " + messageId);
    }
}
