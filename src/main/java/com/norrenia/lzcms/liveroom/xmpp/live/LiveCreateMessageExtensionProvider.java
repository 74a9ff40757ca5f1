/*
 * Turns a stream extension into a LiveCreateMessage that holds only the parsed element name and
 * namespace, passes it to the base class's call, and returns it.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveCreateMessageExtensionProvider extends AbsExtensionProvider<LiveCreateMessage> {

    public static final String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#stream";
    public static final String ELEMENT_NAME = "stream";

    @Override
    public LiveCreateMessage parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {

        // No attributes or children are read, and the parser is left on the start tag.
        LiveCreateMessage createMessage = new LiveCreateMessage(parser.getName(), parser.getNamespace());

        call(createMessage);

        return createMessage;
    }
}
