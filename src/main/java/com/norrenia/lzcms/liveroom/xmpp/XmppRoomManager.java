/*
 * Tracks the chat rooms this client is in, keyed by room name, and routes each room operation to
 * that room's XmppChatRoom. The create and join paths first make sure the shared XmppManager
 * connection exists, connecting anonymously if needed. Other methods return false or null for an
 * unknown name, and sendGift and createLiveUrl also require a live connection. A room leaves the
 * map only when exitRoom succeeds.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import com.norrenia.core.exception.ApiException;
import com.norrenia.lzcms.liveroom.xmpp.gift.GiftResponseIQ;
import com.norrenia.lzcms.liveroom.xmpp.guess.BetIQ;
import com.norrenia.lzcms.liveroom.xmpp.live.IRoomPersonStatusListener;
import com.norrenia.lzcms.liveroom.xmpp.person.MemberIQResult;

import java.util.HashMap;
import java.util.List;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.UserStatusListener;

public class XmppRoomManager {

    private static XmppRoomManager instance = new XmppRoomManager();

    /**
     * Holds at most one XmppChatRoom per room name; createRoom can replace an entry, and joinRoom
     * reuses it.
     */
    private HashMap<String, XmppChatRoom> roomMap = new HashMap<String, XmppChatRoom>();

    private XmppRoomManager() {

    }

    public static XmppRoomManager getInstance() {
        return instance;
    }

    public boolean createRoom(String roomName, String nickName, String password, MessageListener messageListener) {
        // Work is skipped only when the room is already mapped and the connection is up. Example:
        // a mapped room whose connection dropped still enters this branch, reconnects anonymously
        // and stores a new XmppChatRoom over the old one.
        if (roomMap.get(roomName) == null || !XmppManager.getInstance().isConnected()) {
            // If not connected, connect anonymously before creating the room
            boolean isSuccess = XmppManager.getInstance().isConnected() || XmppManager.getInstance().init("", "");
            if (!isSuccess) {
                return false;
            }
            XmppChatRoom room = new XmppChatRoom();
            MultiUserChat multiUserChat = room.createChatRoom(roomName, nickName, password);
            // A null result means the room could not be created; nothing is stored and false is
            // returned.
            if (multiUserChat != null) {
                room.setRoomMessageListener(messageListener);
                roomMap.put(roomName, room);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike joinRoom, this connects anonymously first when needed and reports a failed connection
     * as ApiException instead of returning false.
     */
    public boolean joinRoomAnyway(String roomName, String nickName, String password, MessageListener messageListener) throws ApiException {
        if (!XmppManager.getInstance().isConnected()) {
            // Not connected: connect anonymously before joining
            boolean isSuccess = XmppManager.getInstance().init("", "");
            if (!isSuccess) {
                throw new ApiException("\u533f\u540d\u8fde\u63a5xmpp\u5931\u8d25");
            }

        }
        return joinRoom(roomName, nickName, password, messageListener);
    }

    public boolean joinRoom(String roomName, String nickName, String password, MessageListener messageListener) throws ApiException {

        XmppChatRoom room;
        // The room object is stored before the join attempt, so a failed join leaves it in roomMap
        // and a later call reuses it.
        if (roomMap.get(roomName) != null) {
            room = roomMap.get(roomName);
        } else {
            room = new XmppChatRoom();
            roomMap.put(roomName, room);
        }

        // The message listener is set only after a successful join.
        MultiUserChat multiUserChat = room.joinChatRoom(roomName, nickName, password);
        if (multiUserChat != null) {
            room.setRoomMessageListener(messageListener);
            return true;
        }
        return false;
    }


    /**
     * Unknown room names are ignored without notice, so listeners must be added after createRoom
     * or joinRoom has stored the room.
     */
    public void addRoomUserStatusListener(String roomName, UserStatusListener userStatusListener) {
        if (roomMap.get(roomName) != null) {

            roomMap.get(roomName).addUserStatusListener(userStatusListener);

        }
    }

    public void setRoomPersonStatusListener(String roomName, IRoomPersonStatusListener roomPersonStatusListener) {
        if (roomMap.get(roomName) != null) {
            roomMap.get(roomName).setRoomPersonStatusListener(roomPersonStatusListener);
        }
    }


    public boolean sendMessage(String roomName, String text) {

        if (roomMap.get(roomName) != null) {
            return roomMap.get(roomName).sendMessage(text);
        }
        return false;
    }

    public boolean sendMessage(String roomName, Message msg) {

        if (roomMap.get(roomName) != null) {
            return roomMap.get(roomName).sendMessage(msg);
        }
        return false;
    }

    /**
     * Returns null for an unknown room or a dropped connection, so the result alone does not tell
     * these apart.
     */
    public GiftResponseIQ sendGift(String roomName, String from, String tosb, String giftID, int giftCount, String someWords) {

        if (roomMap.get(roomName) != null && XmppManager.getInstance().isConnected()) {
            return roomMap.get(roomName).sendGift(from, tosb, giftID, giftCount, someWords);
        }
        return null;
    }

    public String createLiveUrl(String roomName, String subject, String coverImageUrl) {
        if (roomMap.get(roomName) != null && XmppManager.getInstance().isConnected()) {
            return roomMap.get(roomName).createLiveUrl(subject, coverImageUrl);
        }
        return null;
    }

    /**
     * A failed exit keeps the room mapped, so the caller can retry exitRoom with the same name.
     */
    public boolean exitRoom(String roomName) {
        if (roomMap.get(roomName) != null) {
            boolean isSuccess = roomMap.get(roomName).exitRoom();
            if (isSuccess) {
                roomMap.remove(roomName);
            }
            return isSuccess;
        }
        return false;
    }

    public String getRoomNickName(String roomName) {
        if (roomMap.get(roomName) != null) {
            return roomMap.get(roomName).getCurrentRoomNickName();
        }
        return null;
    }

    /**
     * This and the lookups below return null for a room name not in roomMap.
     */
    public List<MemberIQResult> getMembers(String name) {

        if (roomMap.get(name) != null) {
            return roomMap.get(name).getRoomMember();
        }
        return null;
    }

    public List<String> getOwners(String name) {

        if (roomMap.get(name) != null) {
            return roomMap.get(name).getRoomOwners();
        }
        return null;
    }

    public BetIQ betTeam(String name, long teamId, double coins) {
        if (roomMap.get(name) != null) {
            return roomMap.get(name).betTeam(teamId, coins);
        }
        return null;
    }

    public boolean revokeVoice(String roomName, String nickName) {
        if (roomMap.get(roomName) != null) {
            return roomMap.get(roomName).revokeVoice(nickName);
        }
        return false;
    }

    public boolean banUser(String roomName, String nameJid, String reason) {
        if (roomMap.get(roomName) != null) {
            return roomMap.get(roomName).banUser(nameJid, reason);
        }
        return false;
    }

}
