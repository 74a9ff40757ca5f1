/*
 * Parses a like extension by walking parser events from its start tag to its matching end tag. It
 * copies the style and color child texts into a HeartExtensionElement and ignores any other
 * children.
 */
package com.norrenia.lzcms.liveroom.xmpp.heart;

import android.text.TextUtils;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HeartMessageExtensionProvider extends AbsExtensionProvider<HeartExtensionElement> {

    @Override
    public HeartExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        HeartExtensionElement element = new HeartExtensionElement(parser.getName(), parser.getNamespace());
        // The parser starts on the extension's start tag at initialDepth. Child end tags sit one
        // level deeper, so only the extension's own end tag returns.
        while (true) {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String elementName = parser.getName();
                    switch (elementName) {
                        case "style":
                            String style = parser.nextText();
                            // Empty or non-digit text yields 0: "3" gives 3, while "-1" or ""
                            // gives 0. A digit run past int range makes Integer.valueOf throw
                            // NumberFormatException.
                            element.setStyle(!TextUtils.isEmpty(style) && TextUtils.isDigitsOnly(style) ? Integer.valueOf(style) : 0);
                            break;
                        case "color":
                            String color = parser.nextText();
                            element.setColorRgb(color);
                            break;
                        default:
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == initialDepth) {
                        return element;
                    }
                    break;
            }
        }
    }
}
