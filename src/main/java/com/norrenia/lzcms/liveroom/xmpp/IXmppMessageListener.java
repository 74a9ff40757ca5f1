/*
 * Callback contract for code that handles an incoming Message stanza.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import org.jivesoftware.smack.packet.Message;

public interface IXmppMessageListener {

    void processPacket(Message packet);

}
