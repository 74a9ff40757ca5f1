/*
 * Builds an outgoing Smack IQ whose child element is send in the gift namespace. It carries a gift
 * id, a count and a text, set either by the three-argument constructor or by the setters before
 * the stanza is serialized. GiftIQProvider also returns instances of this class when it parses a
 * gift payload.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import android.util.Log;

import org.jivesoftware.smack.packet.IQ;

public class GiftIQ extends IQ {

    private static String NAMESPACE = "http://www.ds.net.cn/live/xmpp#gift";
    private static String ELEMENT = "send";

    private String giftId;
    private int giftNum;
    private String words;

    public GiftIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public GiftIQ(String giftId, int num, String words) {
        super(ELEMENT, NAMESPACE);

        this.giftId = giftId;
        this.giftNum = num;
        this.words = words;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Closes the opening send tag so the following elements become its content.
        xml.rightAngleBracket();
        // The count becomes text by string concatenation, so a giftNum of 3 is written as
        // <count>3</count>.
        xml.escapedElement("name", "demo_user").escapedElement("id", giftId).escapedElement("count", "" + giftNum).
                element("words", words);
        Log.e("TAG","xml == " +  xml.toString());
        return xml;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
