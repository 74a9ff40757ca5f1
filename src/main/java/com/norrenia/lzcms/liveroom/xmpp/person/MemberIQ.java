/*
 * Carries a member-info IQ whose child element and namespace default to the constants below. It
 * holds three parallel results filled by MemberIQProvider: short user names, nicknames and
 * per-member result objects.
 */
package com.norrenia.lzcms.liveroom.xmpp.person;

import java.util.List;

import org.jivesoftware.smack.packet.SimpleIQ;

public class MemberIQ extends SimpleIQ {
    public static final String ELEMENT_NAME = "get";//iq里<>标签内的名字
    public static final String NAME_SPACE = "http://www.chatvendor.example/live/xmpp#info";//<>(iq xmlns="")里的属性

    private List<String> jidList;//  jid名称
    private List<String> nickNameList;//用户昵称
    /**
     * One entry per pair of attributes, holding full JID, short user name and nickname together.
     */
    private List<MemberIQResult> memberResultList;

    public MemberIQ() {
        this(ELEMENT_NAME, NAME_SPACE);
    }

    /**
     * Lets the provider build the IQ with whatever element name and namespace the parser is on.
     */
    protected MemberIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    public List<String> getJidList() {
        return jidList;
    }

    public void setJidList(List<String> jidList) {
        this.jidList = jidList;
    }

    public List<String> getNickNameList() {
        return nickNameList;
    }

    public void setNickNameList(List<String> nickNameList) {
        this.nickNameList = nickNameList;
    }

    public List<MemberIQResult> getMemberResultList() {
        return memberResultList;
    }

    public void setMemberResultList(List<MemberIQResult> memberResultList) {
        this.memberResultList = memberResultList;
    }
}
