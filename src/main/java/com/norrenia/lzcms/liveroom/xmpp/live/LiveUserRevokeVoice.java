/*
 * Extension naming one user in its noChatName child. from pulls it out of a received stanza, and
 * toXML rebuilds the element.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class LiveUserRevokeVoice implements ExtensionElement {
    public static final String NAMESPACE = "http://www.ds.net.cn/live/xmpp#noChat";
    public static final String ELEMENT = "noChat";

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public CharSequence toXML() {
        // The builder opens the element with its name and namespace. escapedElement appends
        // noChatName unescaped before the element is closed.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        xml.escapedElement("noChatName", noChatName);
        xml.closeElement(this);
        return xml;
    }

    public static LiveUserRevokeVoice from(Stanza packet) {
        // Smack returns null when the stanza has no extension with this name and namespace.
        return (LiveUserRevokeVoice) packet.getExtension(ELEMENT, NAMESPACE);
    }

    private String noChatName;

    public String getRevokeVoiceUserNickName() {
        return noChatName;
    }

    public void setRevokeVoiceUserNickName(String revokeVoiceUserNickName) {
        noChatName = revokeVoiceUserNickName;
    }
}
