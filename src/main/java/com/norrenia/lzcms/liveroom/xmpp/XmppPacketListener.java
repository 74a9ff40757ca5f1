/*
 * Fans incoming stanzas from the Smack connection out to app listeners on the Android main thread.
 * processPacket reposts each stanza through RxJava's main-thread scheduler, so every notification,
 * and the iteration over the lists below, happens there. For each stanza it first settles any
 * pending one-shot live-URL callback keyed by stanza id. It then calls every generic
 * StanzaListener and, for Presence stanzas, every presence listener.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import android.util.Log;

import com.norrenia.lzcms.liveroom.business.ICallBack;
import com.norrenia.lzcms.liveroom.xmpp.live.LiveCreateResponseIQ;

import java.util.ArrayList;
import java.util.HashMap;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class XmppPacketListener implements StanzaListener {

    private ArrayList<StanzaListener> listeners = new ArrayList<>();
    private ArrayList<IXmppIQListener> iqListeners = new ArrayList<>();
    private ArrayList<IXmppMessageListener> messageListeners = new ArrayList<>();

    private ArrayList<IXmppPresenceListener> presenceListeners = new ArrayList<>();

    private HashMap<String, ICallBack<String>> giftResponseListener = new HashMap<>();
    private HashMap<String, ICallBack<String>> liveUrlResponseListener = new HashMap<>();

    @Override
    public void processPacket(final Stanza packet) throws SmackException.NotConnectedException {
        Observable.just(packet).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Stanza>() {
            @Override
            public void call(Stanza packet) {
                notifyAllPacketListener(packet);
            }
        });
    }

    public void addListener(StanzaListener l) {
        listeners.add(l);
    }

    public boolean removeListener(StanzaListener l) {
        return listeners.remove(l);
    }

    public void clearListener() {
        listeners.clear();
    }

    private void notifyAllPacketListener(Stanza packet) {
        if (giftResponseListener.get(packet.getStanzaId()) != null) {
        }

        // Only a LiveCreateResponseIQ settles the entry; another stanza with the same id leaves
        // the callback waiting. remove() returns the callback it takes out, so lookup and removal
        // happen in one step and it fires once.
        if (liveUrlResponseListener.get(packet.getStanzaId()) != null) {
            if (packet instanceof LiveCreateResponseIQ) {
                String url = ((LiveCreateResponseIQ) packet).getAddress();
                liveUrlResponseListener.remove(packet.getStanzaId()).callBack(url);
            }

        }

        // Each listener's NotConnectedException is caught so one failing listener does not stop
        // the rest. Listeners must not add or remove themselves from here, since the ArrayList is
        // being iterated and would throw ConcurrentModificationException.
        for (StanzaListener listener : listeners) {
            try {
                listener.processPacket(packet);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();

                Log.e("XmppPacketListener", "Xmpp no connected");
            }
        }

        if (packet instanceof Presence) {
            Presence p = (Presence) packet;
            if (p != null) {
                for (IXmppPresenceListener l : presenceListeners) {
                    l.processPacket(p);
                }
            }
        }
    }

    public void addGiftResponseListener(String sendIQId, ICallBack<String> callBack) {
        giftResponseListener.put(sendIQId, callBack);
    }

    /**
     * A second registration with the same id replaces the first callback, which is then never
     * called.
     */
    public void addCreateLiveUrlResponseListener(String sendIQId, ICallBack<String> callBack) {
        liveUrlResponseListener.put(sendIQId, callBack);
    }

    public void addPresenceListener(IXmppPresenceListener presenceListener) {
        presenceListeners.add(presenceListener);
    }

    public void removePresenceListener(IXmppPresenceListener presenceListener) {
        presenceListeners.remove(presenceListener);
    }


}
