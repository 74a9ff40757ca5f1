package com.norrenia.lzcms.liveroom.xmpp.live;

import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveCreateResponseIQProvider extends IQProvider<LiveCreateResponseIQ> {

    public static final String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#stream";
    public static final String ELEMENT_NAME = "create";

    @Override
    public LiveCreateResponseIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // The parser sits on the start tag here. The address is taken from the first attribute by
        // position, not by name, so it depends on attribute order. With no attribute (an error
        // reply, say) the address stays null.
        String elementName = parser.getName();
        String nameSpace = parser.getNamespace();

        LiveCreateResponseIQ iq = new LiveCreateResponseIQ(elementName, nameSpace);

        String address = null;
        if (parser.getAttributeCount() > 0) {
            parser.getAttributeName(0);
            // the address is carried in the first attribute
            address = parser.getAttributeValue(0);
        }

        Log.e("TAG", "receive live create response address = " + address);

        iq.setAddress(address);

        return iq;
    }
}
