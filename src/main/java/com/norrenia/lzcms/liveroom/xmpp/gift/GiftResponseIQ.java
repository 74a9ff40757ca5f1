/*
 * Holds a server reply to a gift send as an IQ with an error code and message.
 * ResponseGiftIQProvider sets them through the setters, and they are written back out as errorCode
 * and errorMsg child elements.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import org.jivesoftware.smack.packet.IQ;

public class GiftResponseIQ extends IQ {

    private String errorCode;
    private String errorMsg;

    /**
     * Copies the stanza fields of an existing IQ through Smack's IQ copy constructor; both error
     * fields stay null.
     */
    public GiftResponseIQ(IQ iq) {
        super(iq);
    }

    protected GiftResponseIQ(String childElementName) {
        super(childElementName);
    }

    protected GiftResponseIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.escapedElement("errorCode", errorCode).escapedElement("errorMsg", errorMsg) ;
        return xml;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
