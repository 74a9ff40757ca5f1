/*
 * Owns the app's single XMPP TCP connection. connect() builds it from XmppServiceConfigManager's
 * current host, port and service name, login() then signs in with a password or anonymously, and
 * init() chains the two. Custom IQ and extension parsers are registered with Smack's global
 * ProviderManager when the singleton is built, and two of them are kept as fields so their
 * callbacks can be set later. Every incoming stanza goes to one shared XmppPacketListener, which
 * callers reach through the add and remove methods here. Connection listeners null the connection
 * when it closes, so isConnected() and getUser() then report no session.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import android.text.TextUtils;
import android.util.Log;

import com.norrenia.core.log.LogUtils;
import com.norrenia.lzcms.liveroom.business.ICallBack;
import com.norrenia.lzcms.liveroom.xmpp.gift.MessageGiftExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.gift.ReceiveGiftInfo;
import com.norrenia.lzcms.liveroom.xmpp.gift.ResponseGiftIQProvider;
import com.norrenia.lzcms.liveroom.xmpp.guess.BetIQProvider;
import com.norrenia.lzcms.liveroom.xmpp.guess.BetMessageExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.guess.BetResultMessageExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.heart.HeartMessageExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.live.LiveCreateMessageExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.live.LiveCreateResponseIQProvider;
import com.norrenia.lzcms.liveroom.xmpp.live.LiveStreamInfo;
import com.norrenia.lzcms.liveroom.xmpp.live.LiveUserRevokeVoiceExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.live.MessageLiveStreamExtensionProvider;
import com.norrenia.lzcms.liveroom.xmpp.person.MemberIQProvider;

import java.io.IOException;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class XmppManager {

    private static String TAG = "XMPP";

    /**
     * Created eagerly when the class loads, so the constructor's provider registration runs once,
     * before any connection exists.
     */
    private static XmppManager instance = new XmppManager();
    /**
     * Replaced on each connect() and set to null by the connection listener when the link closes
     * or reconnection fails, so it may be null at any time afterwards and every use checks it.
     */
    private XMPPTCPConnection xmpptcpConnection;
    /**
     * One dispatcher for the life of the singleton, attached to each new connection in connect(),
     * so listeners registered through this class stay registered across reconnects.
     */
    private XmppPacketListener packetListener = new XmppPacketListener();

    private ResponseGiftIQProvider responseGiftIQProvider = new ResponseGiftIQProvider();
    /**
     * This provider and the one below are kept so setOnReceiveGiftCallbackListener and
     * setOnLiveStreamCallbackListener can set callbacks on the very instances registered with
     * ProviderManager.
     */
    private MessageGiftExtensionProvider giftMessage = new MessageGiftExtensionProvider();
    private MessageLiveStreamExtensionProvider liveStreamMessage = new MessageLiveStreamExtensionProvider();

    private XmppManager() {
        addProvider();
    }

    public static XmppManager getInstance() {
        return instance;
    }

    /**
     * Connects and logs in anonymously, since login() treats null credentials like empty ones.
     */
    public boolean init() {
        return init(null, null);
    }

    /**
     * Stops at the first failure: if connect() returns false, login() is not attempted. Example:
     * init("", "") connects, then takes the anonymous branch in login().
     */
    public boolean init(String userName, String password) {
        if (!connect()) {
            return false;
        }
        return login(userName, password);
    }

    public boolean connect() {
        // A fresh configuration and connection are built on every call, so settings changed
        // through XmppServiceConfigManager take effect on the next connect().
        // SecurityMode.required makes Smack refuse the connection unless TLS is negotiated.
        XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
        configBuilder.setHost(XmppServiceConfigManager.getInstance().getHost());
        configBuilder.setPort(XmppServiceConfigManager.getInstance().getPort());
        configBuilder.setServiceName(XmppServiceConfigManager.getInstance().getSeverName());
        configBuilder.setDebuggerEnabled(true);
        configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        xmpptcpConnection = new XMPPTCPConnection(configBuilder.build());

        boolean isSuccess = true;
        try {
            // The connection listener and stanza listeners are attached only after connect()
            // succeeds. If it throws, neither is added and the new object stays in the field
            // unconnected, so isConnected() reports false.
            xmpptcpConnection.connect();
            xmpptcpConnection.addConnectionListener(new ConnectionListener() {
                @Override
                public void connected(XMPPConnection connection) {
                    Log.e(TAG, "connected-----");
                }

                @Override
                public void authenticated(XMPPConnection connection, boolean resumed) {
                    Log.e(TAG, "authenticated");
                }

                @Override
                public void connectionClosed() {
                    Log.e(TAG, "connectionClosed");
                    // Clearing the field makes isConnected(), getUser() and login() treat the app
                    // as offline until connect() runs again.
                    xmpptcpConnection = null;
                }

                @Override
                public void connectionClosedOnError(Exception e) {
                    Log.e(TAG, "connectionClosedOnError");
                    xmpptcpConnection = null;
                }

                @Override
                public void reconnectionSuccessful() {
                    Log.e(TAG, "reconnectionSuccessful");
                }

                @Override
                public void reconnectingIn(int seconds) {
                    Log.e(TAG, "reconnectingIn");
                }

                @Override
                public void reconnectionFailed(Exception e) {
                    Log.e(TAG, "reconnectionFailed");
                    // A failed reconnection also drops the connection, so callers must run
                    // connect() or init() again.
                    xmpptcpConnection = null;
                }
            });

            // Must run after connect() above because it attaches to the connection object just
            // created.
            addPacketListener();
        } catch (SmackException e) {
            e.printStackTrace();
            isSuccess = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        } catch (XMPPException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        if (isSuccess) {
            LogUtils.i("XMPP", "XMPP connected success");
        } else {
            LogUtils.e("XMPP", "XMPP connected fail ");
        }

        return isSuccess;
    }


    public boolean login(String userName, String password) {
        boolean isSuccess = true;
        // Without a connection object, login fails at once; connect() must have run first.
        if (xmpptcpConnection != null) {
            try {

                // TextUtils.isEmpty is true for both null and "", so a missing user name or a
                // missing password alone is enough to fall back to anonymous login.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    // No credentials: log in anonymously
                    xmpptcpConnection.loginAnonymously();
                } else {
                    xmpptcpConnection.login(userName, password);
                }
                Log.e("TAG", "xmpptcpConnection.getUser() == " + xmpptcpConnection.getUser());
            } catch (XMPPException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (SmackException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }


    /**
     * Registrations go to Smack's static ProviderManager, so they apply to every connection,
     * including ones built by later connect() calls. Each key is an element name plus namespace,
     * and the parser registered for it turns matching XML into the typed IQ or extension objects
     * that listeners receive.
     */
    protected void addProvider() {
        ProviderManager.addIQProvider(ResponseGiftIQProvider.ELEMENTNAME, ResponseGiftIQProvider.NAMESPACE, responseGiftIQProvider);
        ProviderManager.addExtensionProvider(MessageGiftExtensionProvider.ELEMENT_NAME, MessageGiftExtensionProvider.NAME_SPACE, giftMessage);
        ProviderManager.addIQProvider("create", "http://www.ds.net.cn/live/xmpp#stream", new LiveCreateResponseIQProvider());
        ProviderManager.addExtensionProvider("stream", "http://www.ds.net.cn/live/xmpp#stream", new LiveCreateMessageExtensionProvider());
        ProviderManager.addExtensionProvider("stream", "http://www.ds.net.cn/live/xmpp#stream", liveStreamMessage);
        ProviderManager.addExtensionProvider("like", "http://www.ds.net.cn/live/xmpp#like", new HeartMessageExtensionProvider());
        ProviderManager.addIQProvider("get", "http://www.ds.net.cn/live/xmpp#info", new MemberIQProvider());
        ProviderManager.addIQProvider("bet", "http://www.ds.net.cn/live/xmpp#quiz", new BetIQProvider());
        ProviderManager.addExtensionProvider("bet", "http://www.ds.net.cn/live/xmpp#quiz", new BetMessageExtensionProvider());
        ProviderManager.addExtensionProvider("betResult", "http://www.ds.net.cn/live/xmpp#quiz", new BetResultMessageExtensionProvider());

        ProviderManager.addExtensionProvider("noChat", "http://www.ds.net.cn/live/xmpp#noChat", new LiveUserRevokeVoiceExtensionProvider());
    }

    private void addPacketListener() {
        StanzaListener interceptor = new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
                // Logs every outgoing stanza
                Log.e("TAG", "PacketInterceptor == " + packet.toXML().toString());
            }
        };
        // A null filter means no filtering: the interceptor sees every outgoing stanza and
        // packetListener every incoming one. XmppPacketListener then reposts each stanza to the
        // Android main thread.
        xmpptcpConnection.addPacketInterceptor(interceptor, null);
        xmpptcpConnection.addAsyncStanzaListener(packetListener, null);
    }

    private StanzaFilter getPacketFilter() {
        return new OrFilter(StanzaTypeFilter.IQ, StanzaTypeFilter.MESSAGE);
    }

    /**
     * Adds to the shared dispatcher rather than to the connection, so the listener keeps receiving
     * stanzas after a reconnect and is called on the main thread.
     */
    public void addPacketListener(StanzaListener listener) {
        if (packetListener != null) {
            packetListener.addListener(listener);
        }
    }

    public void addPresenceListener(IXmppPresenceListener presenceListener) {
        if (packetListener != null) {
            packetListener.addPresenceListener(presenceListener);
        }
    }

    public void removePresenceListener(IXmppPresenceListener presenceListener) {
        if (packetListener != null) {
            packetListener.removePresenceListener(presenceListener);
        }
    }

    public void setOnLiveStreamCallbackListener(ICallBack<LiveStreamInfo> callbackListener) {
        liveStreamMessage.setExtensionCallback(callbackListener);
    }

    public void setOnReceiveGiftCallbackListener(ICallBack<ReceiveGiftInfo> callbackListener) {
        giftMessage.setExtensionCallback(callbackListener);
    }

    public void addGiftResponseListener(String iq_id, ICallBack<String> callBack) {
        if (packetListener != null) {
            packetListener.addGiftResponseListener(iq_id, callBack);
        }
    }

    /**
     * The callback is keyed by the id of the IQ the caller sent. When a LiveCreateResponseIQ with
     * that id arrives, XmppPacketListener removes the entry and passes it the stream address, so
     * each registration fires at most once.
     */
    public void addLiveUrlResponseListener(String iq_id, ICallBack<String> urlCallBack) {
        if (packetListener != null) {
            packetListener.addCreateLiveUrlResponseListener(iq_id, urlCallBack);
        }
    }

    public void removePacketListener(StanzaListener listener) {
        if (packetListener != null) {
            packetListener.removeListener(listener);
        }
    }

    public void clearPacketListener() {
        if (packetListener != null) {
            packetListener.clearListener();
        }
    }

    /**
     * If the connection was already null this returns true without doing anything; otherwise the
     * result reflects isConnected() right after disconnect().
     */
    public boolean disconnect() {
        if (xmpptcpConnection != null) {
            xmpptcpConnection.disconnect();
        }
        return !isConnected();
    }

    public boolean isConnected() {
        return xmpptcpConnection != null && xmpptcpConnection.isConnected();
    }

    public String getUser() {
        return xmpptcpConnection == null ? null : xmpptcpConnection.getUser();
    }

    /**
     * May return null before the first connect() or after the connection closes; callers must
     * check.
     */
    public AbstractXMPPConnection getConnection() {
        return xmpptcpConnection;
    }

}
