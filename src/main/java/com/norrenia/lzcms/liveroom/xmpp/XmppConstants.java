/*
 * Default host, port and service name that XmppServiceConfigManager starts from until its setters
 * replace them.
 */
package com.norrenia.lzcms.liveroom.xmpp;

public class XmppConstants {
    public static final String HOST = "192.168.6.205";
    public static final int PORT = 5224;
    public static final String SERVERS_NAME = "xmpp.example";
}
