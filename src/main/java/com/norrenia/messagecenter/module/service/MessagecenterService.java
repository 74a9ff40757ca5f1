/*
 * Implements the message-center service that other modules call, passing each request to a
 * message-center helper. Navigation prefers the Flutter router when one is present and falls back
 * to a native fragment page. Unread counts and their listeners are held by the PushMessageHelper
 * singleton. Message clicks are parsed from JSON and dispatched by template key. registAliPush
 * finishes the push registration that module setup leaves pending.
 */
package com.norrenia.messagecenter.module.service;

import android.content.Context;
import android.util.Log;

import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.GsonUtil;
import com.norrenia.messagecenter.NotificationMessageStartManager;
import com.norrenia.messagecenter.api.push.InitPush;
import com.norrenia.messagecenter.api.push.PushMessageHelper;
import com.norrenia.messagecenter.entity.MessageBean;
import com.norrenia.messagecenter.messageclick.MessageClickFactory;
import com.norrenia.messagecenter.ui.fragment.DefaultMessageClickFragment;
import com.norrenia.messagecenter.ui.fragment.MessageCenterMainFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;

public class MessagecenterService implements IMessagecenterService {

    @Override
    public void init(Context context) {
        Log.d("MessagecenterService", "+++++MessagecenterService init+++++");

    }

    @Override
    public void navigationMyMessageMainFragment(Context context) {
        if (RouteCenter.flutterRouter() != null) {
            // A null flutterRouter means there is no Flutter route, so the native
            // MessageCenterMainFragment is opened instead.
            RouteCenter.flutterRouter().routeMessageCenter(context);
        } else {
            WhiteTopBarActRouter.routeAct(context, MessageCenterMainFragment.class.getName(), "消息通知");
        }
    }

    @Override
    public void getNoReadMessageInfo(Context context, boolean forceUpdate, IDataCallBack<NoReadPushMessage> callBackData) {
        PushMessageHelper.getInstance().getNoReadMessageInfo(context, forceUpdate, callBackData);
    }

    @Override
    public void addNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        // Adding and removing both go to the same PushMessageHelper singleton, so a listener keeps
        // getting changes until it is removed there.
        PushMessageHelper.getInstance().addNoReadPushMessageChangeListener(listener);
    }

    @Override
    public void removeNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        PushMessageHelper.getInstance().removeNoReadPushMessageChangeListener(listener);
    }

    @Override
    public void startMessageAct(Context context) {
        NotificationMessageStartManager.getInstance().startMessageAct(context);
    }

    @Override
    public void routeMessageError(Context context) {
        WhiteTopBarActRouter.routeAct(context, DefaultMessageClickFragment.class.getName(), "消息详情");
    }

    @Override
    public void onMessageClick(Context context, String message) {
        try {
            // The string must be JSON for a DataBean. A null parse result skips dispatch, and any
            // exception from parsing or from the handler is caught and only printed, so a
            // malformed message does nothing visible.
            MessageBean.DataBeanX.DataBean messageData = GsonUtil.json2obj(message, MessageBean.DataBeanX.DataBean.class);
            if (messageData != null) {
                // template_key picks the click handler; for push notifications InitPush fills this
                // same field from the "type" in the push extras.
                MessageClickFactory.createMessageClick(messageData.getTemplate_key()).onMessageClick(context, messageData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registAliPush() {
        // Registration runs only if InitPush has been initialised and is not yet registered;
        // otherwise InitPush just logs its flags.
        InitPush.getInstance().registAliCloudPush();
    }
}
