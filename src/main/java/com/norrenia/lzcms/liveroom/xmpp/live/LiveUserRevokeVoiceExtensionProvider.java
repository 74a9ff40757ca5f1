/*
 * Parses the noChat extension by reading events until its own end tag, keeping only the text of a
 * noChatName child.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveUserRevokeVoiceExtensionProvider extends AbsExtensionProvider<LiveUserRevokeVoice> {
    @Override
    public LiveUserRevokeVoice parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Uses the no-argument constructor, so the element name and namespace come from
        // LiveUserRevokeVoice's constants, not from the parser.
        LiveUserRevokeVoice liveUserRevokeVoice = new LiveUserRevokeVoice();
        while (true) {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String elementName = parser.getName();
                    switch (elementName) {
                        case "noChatName":
                            liveUserRevokeVoice.setRevokeVoiceUserNickName(parser.nextText());
                            break;
                        default:
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The start event is already consumed, so only the closing tag at initialDepth
                    // returns. Unknown children are stepped through, and their deeper end tags are
                    // skipped.
                    if (parser.getDepth() == initialDepth) {
                        return liveUserRevokeVoice;
                    }
                    break;
            }
        }
    }
}
