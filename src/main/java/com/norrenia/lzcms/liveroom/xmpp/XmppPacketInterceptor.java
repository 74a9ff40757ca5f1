/*
 * A stanza listener whose processPacket does nothing with the stanza it is given.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class XmppPacketInterceptor implements StanzaListener {

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
    }
}
