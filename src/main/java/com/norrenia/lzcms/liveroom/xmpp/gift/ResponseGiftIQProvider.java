/*
 * Parses the reply to a gift send into a GiftResponseIQ named after the element the parser starts
 * on. The text of an error child becomes the error code and the text of a message child becomes
 * the error message. Other children are skipped, and reading stops at the end tag that closes the
 * starting element.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResponseGiftIQProvider extends IQProvider<GiftResponseIQ> {

    public static String NAMESPACE = "http://www.ds.net.cn/live/xmpp#gift";
    public static String ELEMENTNAME = "send";

    @Override
    public GiftResponseIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        GiftResponseIQ iq = new GiftResponseIQ(parser.getName(), parser.getNamespace());
        while (true) {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String elementName = parser.getName();
                    switch (elementName) {
                        case "error":
                            String errorCode = parser.nextText();
                            iq.setErrorCode(errorCode);
                            break;
                        case "message":
                            String errorMsg = parser.nextText();
                            iq.setErrorMsg(errorMsg);
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // nextText already consumes each child's end tag, and those lie deeper, so
                    // only the starting element's end returns the result. A reply without error or
                    // message children leaves those fields null.
                    if (parser.getDepth() == initialDepth) {
                        return iq;
                    }
                    break;
            }
        }
    }
}
