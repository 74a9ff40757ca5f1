/*
 * Opens what a push notification leads to: startApp brings up the app's main screen and, over it,
 * the page of the notification's message (MessageClickFactory by its template key);
 * startMessageAct opens the message center.
 */
package com.norrenia.messagecenter;

import android.content.Context;

import com.norrenia.core.CoreApp;
import com.norrenia.messagecenter.entity.MessageBean;
import com.norrenia.messagecenter.messageclick.MessageClickFactory;
import com.norrenia.modulecommon.RouteCenter;

public class NotificationMessageStartManager {
    private static final NotificationMessageStartManager instance = new NotificationMessageStartManager();

    public static NotificationMessageStartManager getInstance() {
        return instance;
    }

    public void startApp(MessageBean.DataBeanX.DataBean message) {
        Context context = CoreApp.getAppInstance();
        RouteCenter.homeRouter().startMainTabAct(context);
        MessageClickFactory.createMessageClick(message.getTemplate_key()).onMessageClick(context, message);
    }

    public void startMessageAct(Context context) {
        RouteCenter.messageCenterRouter().navigationMyMessageMainFragment(context);
    }
}
