/*
 * Builds a BetResultMessage from a betResult element by reading the text of its showid and option
 * children as numbers. Any other child is ignored, and reading continues until the end tag of the
 * starting element. The result is passed to call from AbsExtensionProvider and then returned.
 */
package com.norrenia.lzcms.liveroom.xmpp.guess;

import android.text.TextUtils;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BetResultMessageExtensionProvider extends AbsExtensionProvider<BetResultMessage> {

    public static final String NAMESPACE = "http://www.ds.net.cn/live/xmpp#quiz";
    public static final String NAME = "betResult";

    @Override
    public BetResultMessage parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        BetResultMessage betMessage = new BetResultMessage(parser.getName(), parser.getNamespace());

        while (true) {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String elementName = parser.getName();
                    switch (elementName) {
                        case "showid":
                            String showid = parser.nextText();
                            long id;
                            // Only non-empty all-digit text is converted: "305" becomes 305, while
                            // empty or signed text such as "-1" becomes 0. The option child
                            // follows the same rule.
                            if (!TextUtils.isEmpty(showid) && TextUtils.isDigitsOnly(showid)) {
                                id = Long.valueOf(showid);
                            } else {
                                id = 0;
                            }
                            betMessage.setShowId(id);
                            break;
                        case "option":
                            String option = parser.nextText();
                            long optionId;
                            if (!TextUtils.isEmpty(option) && TextUtils.isDigitsOnly(option)) {
                                optionId = Long.valueOf(option);
                            } else {
                                optionId = 0;
                            }
                            betMessage.setBetOptionId(optionId);
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Child end tags are consumed by nextText or lie deeper, so the loop returns
                    // only when the starting element closes. A result without showid or option
                    // children keeps that id at 0.
                    if (parser.getDepth() == initialDepth) {
                        call(betMessage);
                        return betMessage;
                    }
                    break;
            }

        }
    }
}
