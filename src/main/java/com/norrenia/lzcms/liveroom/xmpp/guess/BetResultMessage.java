/*
 * Carries a bet result as an extension element with a show id and a bet option id, both numbers
 * that default to 0. BetResultMessageExtensionProvider fills it through the setters. toXML writes
 * the two ids as showId and option children of the element named in the constructor.
 */
package com.norrenia.lzcms.liveroom.xmpp.guess;

import org.jivesoftware.smack.packet.ExtensionElement;

public class BetResultMessage implements ExtensionElement {
    private String elementName;
    private String nameSpace;
    private long showId;
    private long betOptionId;


    public BetResultMessage() {

    }

    public BetResultMessage(String eName, String nameSpace) {
        this.elementName = eName;
        this.nameSpace = nameSpace;
    }

    @Override
    public String getNamespace() {
        return nameSpace;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public CharSequence toXML() {
        // Both ids are written as decimal numbers, so an unset result serializes as
        // <showId>0</showId><option>0</option>. With the no-argument constructor, the element name
        // and namespace appear as null.
        StringBuilder builder = new StringBuilder();
        builder.append("<").append(elementName).append(" xmlns=\"").append(nameSpace).append("\">");
        builder.append("<").append("showId").append(">");
        builder.append(showId);
        builder.append("</").append("showId").append(">");
        builder.append("<").append("option").append(">");
        builder.append(betOptionId);
        builder.append("</").append("option").append(">");
        builder.append("</").append(elementName).append(">");

        return builder.toString();
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public long getShowId() {
        return showId;
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    public long getBetOptionId() {
        return betOptionId;
    }

    public void setBetOptionId(long betOptionId) {
        this.betOptionId = betOptionId;
    }
}
