/*
 * Smack message listener whose processMessage callback does nothing with the messages it receives.
 */
package com.norrenia.lzcms.liveroom.business;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

public class LiveChatMessageListener implements MessageListener {


    @Override
    public void processMessage(final Message message) {

    }
}
