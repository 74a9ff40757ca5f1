/*
 * Builds a LiveStreamInfo entirely from the attributes of the stream start tag. Stream fields go
 * to the info, and the event, useName and nickName attributes go to a nested
 * MessageUserStatusAction. The result is then handed to the base class's call. No child elements
 * are read, and the parser is not advanced.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import android.text.TextUtils;
import android.util.Log;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MessageLiveStreamExtensionProvider extends AbsExtensionProvider<LiveStreamInfo> {

    public static final String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#stream";
    public static final String ELEMENT_NAME = "stream";

    @Override
    public LiveStreamInfo parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        final LiveStreamInfo liveStreamInfo = new LiveStreamInfo(parser.getName(), parser.getNamespace());
        // The action is attached before the loop, so every parsed info carries one even when no
        // user attribute appears.
        final MessageUserStatusAction userStatusAction = new MessageUserStatusAction();
        liveStreamInfo.setUserStatusAction(userStatusAction);
        int count = parser.getAttributeCount();
        // Unrecognised attribute names fall through the chain and are ignored. Values are stored
        // as raw strings, apart from showId.
        for (int i = 0; i < count; i++) {
            String attributeName = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            Log.e("TAG", "live Stream info " + attributeName + " === " + value);
            if ("state".equals(attributeName)) {
                liveStreamInfo.setState(value);
            } else if ("address".equals(attributeName)) {
                liveStreamInfo.setAddress(value);
            } else if ("from".equals(attributeName)) {
                liveStreamInfo.setFromsb(value);
            } else if ("subject".equals(attributeName)) {
                liveStreamInfo.setSubject(value);
            } else if ("coverUrl".equals(attributeName)) {
                liveStreamInfo.setCoverImageUrl(value);
            } else if ("m3u8Address".equals(attributeName)) {
                liveStreamInfo.setM3u8Address(value);
            } else if ("mp4Address".equals(attributeName)) {
                liveStreamInfo.setMp4Address(value);
            } else if ("totalCoin".equals(attributeName)) {
                liveStreamInfo.setTotalCoin(value);
            } else if ("showId".equals(attributeName)) {
                // "42" gives 42, while "", "-5" or a missing attribute leave 0. A digit run past
                // long range makes Long.valueOf throw NumberFormatException out of parse.
                liveStreamInfo.setShowId(!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) ? Long.valueOf(value) : 0);
            } else if ("event".equals(attributeName)) {
                userStatusAction.setEvent(value);
            } else if ("useName".equals(attributeName)) {
                userStatusAction.setUserName(value);
            } else if ("nickName".equals(attributeName)) {
                userStatusAction.setNickName(value);
            }

        }

        // call runs before returning, so the base class sees the fully filled info.
        call(liveStreamInfo);
        return liveStreamInfo;
    }
}
