/*
 * Callback contract for code that handles any received Stanza.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import org.jivesoftware.smack.packet.Stanza;

public interface IXmppIQListener {

    void processPacket(Stanza packet);

}
