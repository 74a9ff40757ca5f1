/*
 * Declares an IQ subclass with the gift-style constructors that supplies no child element content
 * of its own, since its builder method returns null.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import org.jivesoftware.smack.packet.IQ;

public class MessageGiftIQ extends IQ {


    public MessageGiftIQ(IQ iq) {
        super(iq);
    }

    protected MessageGiftIQ(String childElementName) {
        super(childElementName);
    }

    protected MessageGiftIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
