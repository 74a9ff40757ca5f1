/*
 * Single callback carrying an event string plus a user name and nickname.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

public interface IRoomPersonStatusListener {
    void banned(String event, String userName, String nickName);
}
