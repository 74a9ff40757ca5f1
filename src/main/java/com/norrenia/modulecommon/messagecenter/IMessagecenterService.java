/*
 * What the message-center module offers: its screens, the unread info with its listeners, the
 * handling of a tapped message and the push registration.
 */
package com.norrenia.modulecommon.messagecenter;

import android.content.Context;

import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;

public interface IMessagecenterService {
    void init(Context context);

    void navigationMyMessageMainFragment(Context context);

    void getNoReadMessageInfo(Context context, boolean forceUpdate, IDataCallBack<NoReadPushMessage> callBackData);

    void addNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener);

    void removeNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener);

    void startMessageAct(Context context);

    void routeMessageError(Context context);

    void onMessageClick(Context context, String message);

    void registAliPush();
}
