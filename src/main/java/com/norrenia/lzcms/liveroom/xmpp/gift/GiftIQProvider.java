/*
 * Parses a gift IQ payload into a GiftIQ by stepping the pull parser forward from the start
 * element. It copies the text of the id, count and words children, ignores any other child, and
 * stops at the end tag that closes the starting element.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import android.text.TextUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GiftIQProvider extends IQProvider<GiftIQ> {

    public static String NAMESPACE = "http://www.ds.net.cn/live/xmpp#gift";
    public static String ELEMENTNAME = "gift";

    @Override
    public GiftIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        String id = "";
        // Defaults: with no count element the count stays 1, while an empty count element sets it
        // to 0.
        int num = 1;
        String words = "";
        while (true) {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String elementName = parser.getName();
                    switch (elementName) {
                        case "id":
                            id = parser.nextText();
                            break;
                        case "count":
                            String count = parser.nextText();
                            if(TextUtils.isEmpty(count)){
                                num = 0;
                            }else{
                                // Count text that is not an integer makes Integer.valueOf throw
                                // NumberFormatException, so parse ends without a result.
                                num = Integer.valueOf(count);
                            }
                            break;
                        case "words":
                            words = parser.nextText();
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                   // nextText leaves the parser on each child's end tag, and those sit deeper, so
                   // only the starting element's closing tag returns the result.
                   if (parser.getDepth() == initialDepth) {
                       return new GiftIQ(id, num, words);
                    }
                    break;
            }
        }
    }
}
