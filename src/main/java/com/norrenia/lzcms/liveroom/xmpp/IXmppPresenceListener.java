/*
 * Callback contract that XmppPacketListener invokes on the main thread for each incoming Presence.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import org.jivesoftware.smack.packet.Presence;

public interface IXmppPresenceListener {

    void processPacket(Presence presence);

}
