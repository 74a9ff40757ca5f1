/*
 * Builds a ReceiveGiftInfo from gift XML by scanning pull-parser events for gift elements and
 * copying their attributes onto it. Each gift start tag creates a fresh object, so when several
 * appear only the last one's attributes are returned. With no gift element, or with a null parser,
 * the result is null. Attribute names are matched exactly, and unknown ones are skipped after
 * being logged.
 */
package com.norrenia.lzcms.liveroom.business;

import android.util.Log;

import com.norrenia.lzcms.liveroom.util.StringUtil;
import com.norrenia.lzcms.liveroom.xmpp.gift.ReceiveGiftInfo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChatGiftXmlParser extends AbsXmlStringParser<ReceiveGiftInfo> {

    public ChatGiftXmlParser(String pXmlString) {
        super(pXmlString);
    }

    @Override
    public ReceiveGiftInfo parserXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser == null) {
            return null;
        }

        // Stays null until a gift element is seen, so callers must handle a null result.
        ReceiveGiftInfo receiveGiftInfo = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    String TagName = parser.getName();
                    if("gift".equals(TagName)) {
                        // A new instance replaces any earlier one, dropping attributes read from a
                        // previous gift element.
                        receiveGiftInfo = new ReceiveGiftInfo();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            // Every attribute, known or not, is written to the error log with its
                            // value before being matched.
                            Log.e("TAG","back play receive gift "+parser.getAttributeName(i)+"=="+parser.getAttributeValue(i));
                            String name = parser.getAttributeName(i);
                            if("from".equals(name)) {
                                receiveGiftInfo.setFrom(parser.getAttributeValue(i));
                            } else if("to".equals(name)) {
                                receiveGiftInfo.setTo(parser.getAttributeValue(i));
                            } else if("id".equals(name)) {
                                String id = parser.getAttributeValue(i);
                                receiveGiftInfo.setGiftId(id);
                            } else if("count".equals(name)) {
                                // count must be a valid int: a value such as "abc" or "" makes
                                // Integer.valueOf throw NumberFormatException, which is not caught
                                // here and leaves the method.
                                int count = Integer.valueOf(parser.getAttributeValue(i));
                                receiveGiftInfo.setGiftNum(count);
                            } else if("words".equals(name)) {
                                String words = parser.getAttributeValue(i);
                                receiveGiftInfo.setWords(words);
                            } else if("totalCoin".equals(name)) {
                                // The room total is kept as the raw attribute string, not parsed
                                // as a number.
                                receiveGiftInfo.setRoomTotalCoin(parser.getAttributeValue(i));
                            } else if("fromUser".equals(name)) {
                                // fromUser passes through StringUtil.getRoomJidSimpleName before
                                // it is stored as the sender's JID, while from is stored as given.
                                receiveGiftInfo.setFromJid(StringUtil.getRoomJidSimpleName(parser.getAttributeValue(i)));
                            }
                        }
                    }

                    break;

                case XmlPullParser.END_TAG:

                    break;
            }
            eventType = parser.next();

        }
        return receiveGiftInfo;
    }

}
