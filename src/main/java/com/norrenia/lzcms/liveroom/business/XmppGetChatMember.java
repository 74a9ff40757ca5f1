/*
 * Looks up chat members by loading each user's vCard over the current XMPP connection and copying
 * its user id, image field and nickname into a ChatMember. getChatMember first turns the given
 * name into a bare JID on the configured server via requestUserName, and getChatMemberList calls
 * it once per name. An empty name yields an empty ChatMember, while any exception during the
 * lookup yields null, so a returned list can hold null entries.
 */
package com.norrenia.lzcms.liveroom.business;

import android.text.TextUtils;
import android.util.Log;

import com.norrenia.lzcms.liveroom.model.ChatMember;
import com.norrenia.lzcms.liveroom.util.StringUtil;
import com.norrenia.lzcms.liveroom.xmpp.XmppManager;
import com.norrenia.lzcms.liveroom.xmpp.XmppServiceConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

public class XmppGetChatMember implements IGetChatMember {

    @Override
    public ChatMember getChatMember(String userName) {
        ChatMember chatMember = new ChatMember();
        if (TextUtils.isEmpty(userName)) {
            return chatMember;
        }

        String userJid = requestUserName(userName);
        Log.e("TAG", "member name == " + userJid);
        VCard vCard = null;
        try {
            // loadVCard waits for the server's reply on the shared connection from XmppManager, so
            // this call blocks the calling thread.
            vCard = VCardManager.getInstanceFor(XmppManager.getInstance().getConnection()).loadVCard(userJid);
            String logo = vCard.getField("imageUrl");
            String nickName = vCard.getNickName();
            String vCardJid = vCard.getField("userName");
            Log.e("TAG", "VCard jid == " + vCardJid);
            Log.e("TAG", "VCard user jid == " + userJid);
            Log.w("TAG", nickName + " logo == " + logo);
            long userId = 0;

            // userId comes from a custom vCard field; a missing value or one with a non-digit,
            // such as "u12", leaves it at 0.
            if (!TextUtils.isEmpty(vCard.getField("userId")) && TextUtils.isDigitsOnly(vCard.getField("userId"))) {
                userId = Long.valueOf(vCard.getField("userId"));
            }

            chatMember.setUserId(userId);
            chatMember.setLogo(logo);
            chatMember.setNickName(nickName);
            chatMember.setUserJid(userJid);
            // The stored user name is derived from the original argument, while userJid is the
            // resolved name with the server suffix.
            chatMember.setUserName(StringUtil.getRoomJidSimpleName(userName));

        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return null;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return null;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return chatMember;
    }

    @Override
    public List<ChatMember> getChatMemberList(String... userName) {
        // Stays null when the varargs array is null; otherwise it holds one entry per name, in
        // order, with null wherever that lookup failed.
        ArrayList<ChatMember> chatMember = null;
        if (userName != null) {
            chatMember = new ArrayList<>();
            for (String name : userName) {
                chatMember.add(getChatMember(name));
            }
        }
        return chatMember;
    }

    /**
     * Reduces the name with StringUtil.getRoomMemberName and then getRoomJidSimpleName, and
     * appends "@" plus the configured server name unless the result already ends with it. For
     * example, with server "srv", "alice" becomes "alice@srv" and "alice@srv" is returned
     * unchanged.
     */
    private String requestUserName(String userJidName) {

        if (TextUtils.isEmpty(userJidName)) {
            return userJidName;
        }
        String memberjidName = StringUtil.getRoomMemberName(userJidName);
        String jidName = StringUtil.getRoomJidSimpleName(memberjidName);
        Log.e("TAG", "show name == " + jidName);
        if (!TextUtils.isEmpty(jidName)) {
            String domainSuffix = "@" + XmppServiceConfigManager.getInstance().getSeverName();
            if (jidName.endsWith(domainSuffix)) {
                return jidName;
            }
            return jidName + domainSuffix;
        }

        // An empty reduced name is returned as it is, without a server suffix.
        return jidName;
    }
}
