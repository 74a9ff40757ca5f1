/*
 * IQ carrying one address value, written as an address child inside the IQ's child element.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import org.jivesoftware.smack.packet.IQ;

public class LiveCreateResponseIQ extends IQ {
    protected LiveCreateResponseIQ(String childElementName) {
        super(childElementName);
    }

    protected LiveCreateResponseIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    public LiveCreateResponseIQ(IQ iq) {
        super(iq);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The open child start tag is closed first. escapedElement writes address without escaping
        // it, so any markup characters in it must already be escaped.
        xml.rightAngleBracket();
        xml.escapedElement("address", address);
        return xml;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;
}
