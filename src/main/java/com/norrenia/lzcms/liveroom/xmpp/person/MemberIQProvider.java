/*
 * Builds a MemberIQ from one XML element by reading only its attributes, never its children.
 * Attributes are grouped in twos by position: each even index opens a new MemberIQResult, and the
 * attribute name prefix decides whether the value is a user JID or a nickname. The same values
 * also go into flat JID and nickname lists, so the three lists end up set on the IQ together.
 */
package com.norrenia.lzcms.liveroom.xmpp.person;

import android.text.TextUtils;
import android.util.Log;

import com.norrenia.lzcms.liveroom.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MemberIQProvider extends IQProvider<MemberIQ> {
    public static final String ELEMENT_NAME = "get";
    public static final String NAME_SPACE = "http://www.chatvendor.example/live/xmpp#info";

    @Override
    public MemberIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        String name = parser.getName();
        String namespace = parser.getNamespace();

        // Reuses the current element's own name and namespace instead of the constants above.
        MemberIQ memberIQ = new MemberIQ(name, namespace);
        List<String> jidList = new ArrayList<>();
        List<String> nickNameList = new ArrayList<>();
        List<MemberIQResult> memberIQResultList = new ArrayList<>();
        MemberIQResult memberIQResult = null;
        // Pairing goes by attribute position, not name: for attributes ItemUseName0,
        // ItemNickName0, ItemUseName1, index 0 and 2 each open a result, giving two results, the
        // second with no nickname.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            Log.e("TAG", "member -- " + attrName + " ==== " + attrValue);
            // 每两个属性（用户名、昵称）组成一个成员
            if(i % 2 == 0){
                memberIQResult = new MemberIQResult();
                memberIQResultList.add(memberIQResult);
            }
            // An empty-named attribute is skipped only after the even-index step, so it still
            // takes a slot in the pairing.
            if (TextUtils.isEmpty(attrName)) {
                continue;
            } else {
                // The result keeps the full value as JID and its short form as user name, while
                // jidList gets only the short form.
                if (attrName.startsWith("ItemUseName")) {
                    if(memberIQResult != null){
                        memberIQResult.setJidName(attrValue);
                        memberIQResult.setUserName(StringUtil.getRoomJidSimpleName(attrValue));
                    }
                    jidList.add(StringUtil.getRoomJidSimpleName(attrValue));
                    continue;
                } else if (attrName.startsWith("ItemNickName")) {
                    nickNameList.add(attrValue);
                    if(memberIQResult != null){
                        memberIQResult.setNickName(attrValue);
                    }
                }
            }
        }
        memberIQ.setJidList(jidList);
        memberIQ.setNickNameList(nickNameList);
        memberIQ.setMemberResultList(memberIQResultList);

        return memberIQ;
    }
}
