/*
 * Turns a gift element inside a message into a ReceiveGiftInfo by reading only the attributes of
 * the element the parser is on; child content is not read. Known attribute names map to setters,
 * unknown ones are only logged. The filled object is passed to call from AbsExtensionProvider and
 * then returned.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import android.util.Log;

import com.norrenia.lzcms.liveroom.util.StringUtil;
import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MessageGiftExtensionProvider extends AbsExtensionProvider<ReceiveGiftInfo> {

    public static String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#gift";
    public static String ELEMENT_NAME = "gift";

    private String id;
    private int num;

    @Override
    public ReceiveGiftInfo parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {

        // The gift data is carried in the attributes of the current element
        ReceiveGiftInfo giftInfo = new ReceiveGiftInfo(parser.getName(), parser.getNamespace());
        String id = "";
        // Defaults for absent attributes: a count of 1, and empty id and words.
        int num = 1;
        String words = "";
        final int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            Log.e("TAG", "receive gift " +  parser.getAttributeName(i)  + "==" + parser.getAttributeValue(i));
            String aName = parser.getAttributeName(i);
            if("from".equals(aName)){
                giftInfo.setFrom(parser.getAttributeValue(i));
            }else if("to".equals(aName)){
                giftInfo.setTo(parser.getAttributeValue(i));
            }else if("id".equals(aName)){
                id = parser.getAttributeValue(i);
            }else if("count".equals(aName)){
                // A count attribute that is not an integer makes Integer.valueOf throw
                // NumberFormatException out of parse, so no extension is built.
                num = Integer.valueOf(parser.getAttributeValue(i));
            }else if("words".equals(aName)){
                words = parser.getAttributeValue(i);
            }else if("totalCoin".equals(aName)){
                giftInfo.setRoomTotalCoin(parser.getAttributeValue(i));
            }else if("fromUser".equals(aName)){
                // fromUser is passed through StringUtil.getRoomJidSimpleName before it is stored
                // as fromJid, while from and to are stored unchanged.
                giftInfo.setFromJid(StringUtil.getRoomJidSimpleName(parser.getAttributeValue(i)));
            }
        }

        // id, count and words are applied after the loop, so each holds its attribute value when
        // present and its default otherwise.
        giftInfo.setGiftId(id);
        giftInfo.setGiftNum(num);
        giftInfo.setWords(words);
        call(giftInfo);
        return giftInfo;
    }
}
