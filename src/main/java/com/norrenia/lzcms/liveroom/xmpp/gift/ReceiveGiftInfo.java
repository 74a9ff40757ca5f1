/*
 * Holds one received gift as a Smack extension element: the sender and recipient addresses, the
 * sender's room name, the gift id and count, the attached words and the room's coin total.
 * MessageGiftExtensionProvider fills it through the setters. The element name and namespace come
 * from the two-argument constructor and stay null with the no-argument one.
 */
package com.norrenia.lzcms.liveroom.xmpp.gift;

import org.jivesoftware.smack.packet.ExtensionElement;

public class ReceiveGiftInfo  implements ExtensionElement {

    private String giftId;
    private int giftNum;
    private String elementName;
    private String nameSpace;
    private String words;
    private String from;
    private String to;
    private String fromJid;

    public ReceiveGiftInfo(){

    }

    public ReceiveGiftInfo(String elementName, String namespace){
        this.elementName = elementName;
        nameSpace = namespace;
    }

    @Override
    public String getNamespace() {
        return nameSpace;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    public CharSequence toXML()
    {
        // The serialized form carries only id, count and roomTotalCoin, so words, from, to and
        // fromJid are left out. A null value is written as the text null.
        return "<" + elementName + " xmlns=\"" + nameSpace + "\">" +
                "<id>" + giftId + "</id>"+
                "<count>" + giftNum + "</count>" +
                "<roomTotalCoin>" + roomTotalCoin + "</roomTotalCoin>" +
                "</" + elementName + ">";
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftNum(int num) {
        this.giftNum = num;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    private String roomTotalCoin;

    public String getRoomTotalCoin() {
        return roomTotalCoin;
    }

    /**
     * Parses the coin total text as a double and returns 0 when it is null or not a number. For
     * example, "1250.5" gives 1250.5, and "abc" gives 0 after the stack trace is printed.
     */
    public double getRoomTotalCoinNum(){
        double coin = 0;
        try{
            coin = Double.valueOf(roomTotalCoin);
        }catch (Exception e){
            e.printStackTrace();
        }

        return coin;
    }

    public void setRoomTotalCoin(String roomTotalCoin) {
        this.roomTotalCoin = roomTotalCoin;
    }

    public String getFromJid() {
        return fromJid;
    }

    public void setFromJid(String fromJid) {
        this.fromJid = fromJid;
    }
}
