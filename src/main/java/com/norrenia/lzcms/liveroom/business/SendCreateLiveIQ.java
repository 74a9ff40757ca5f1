/*
 * Asks XmppRoomManager to send a create-live request and, given a packet id, registers the
 * callback with XmppManager under that id for the later response. An empty id calls back with null
 * at once.
 */
package com.norrenia.lzcms.liveroom.business;

import android.text.TextUtils;
import android.util.Log;

import com.norrenia.lzcms.liveroom.xmpp.XmppManager;
import com.norrenia.lzcms.liveroom.xmpp.XmppRoomManager;

public class SendCreateLiveIQ {

    public void createLiveUrl(String roomName, String subject, String thumbUrl, final ICallBack<String> callBack) {
        String id = XmppRoomManager.getInstance().createLiveUrl(roomName, subject, thumbUrl);
        if (TextUtils.isEmpty(id)) {
            Log.e("TAG", "发送IQ失败");
            callBack.callBack(null);
        } else {
            XmppManager.getInstance().addLiveUrlResponseListener(id, callBack);
        }
    }
}
