/*
 * Holds the host, port and service name that XmppManager.connect() reads, starting from
 * XmppConstants. Each setter disconnects the current connection before storing a changed value and
 * does not reconnect; the next connect() or init() uses the new settings.
 */
package com.norrenia.lzcms.liveroom.xmpp;

public class XmppServiceConfigManager {

    private static XmppServiceConfigManager instance = new XmppServiceConfigManager();

    private String host = XmppConstants.HOST;
    private int port = XmppConstants.PORT;
    private String severName = XmppConstants.SERVERS_NAME;


    private XmppServiceConfigManager() {

    }

    public static XmppServiceConfigManager getInstance() {
        return instance;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        // equals() compares contents, so passing an equal string keeps the connection.
        if (!this.host.equals(host)) {
            disconnect();
        }
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        if (this.port != port) {
            disconnect();
        }
        this.port = port;
    }

    public String getSeverName() {
        return severName;
    }

    public void setSeverName(String severName) {
        if (!this.severName.equals(severName)) {
            disconnect();
        }
        this.severName = severName;
    }

    private static void disconnect() {
        XmppManager.getInstance().disconnect();
    }
}
