/*
 * Holds the state of a live stream parsed from a stream extension, plus a nested user status
 * action. toXML serializes only state, address, from, subject and cover. The coin total, m3u8 and
 * mp4 addresses, show id and status action exist only for readers of the parsed object, and
 * getRoomOwerTotalCoin turns the coin text into a number.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import android.util.Log;

import org.jivesoftware.smack.packet.ExtensionElement;

public class LiveStreamInfo implements ExtensionElement {

    /**
     * Leaves elementName and nameSpace null, so toXML would start with <null xmlns="null">. The
     * provider uses the two-argument constructor instead.
     */
    public LiveStreamInfo() {

    }

    public LiveStreamInfo(String elementName, String nameSpace) {
        this.elementName = elementName;
        this.nameSpace = nameSpace;
    }

    @Override
    public String getNamespace() {
        return nameSpace;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public CharSequence toXML() {

        // Children are written in a fixed order, each value appended as it is, so an unset field
        // appears as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(elementName);
        sb.append(" xmlns=\"");
        sb.append(nameSpace);
        sb.append("\">");

        sb.append("<");
        sb.append("state");
        sb.append(">");
        sb.append(state);
        sb.append("</");
        sb.append("state");
        sb.append(">");

        sb.append("<");
        sb.append("address");
        sb.append(">");
        sb.append(address);
        sb.append("</");
        sb.append("address");
        sb.append(">");

        sb.append("<");
        sb.append("from");
        sb.append(">");
        // The fromsb field is serialized under the from tag, mirroring the from attribute the
        // provider reads into it.
        sb.append(fromsb);
        sb.append("</");
        sb.append("from");
        sb.append(">");

        sb.append("<");
        sb.append("subject");
        sb.append(">");
        sb.append(subject);
        sb.append("</");
        sb.append("subject");
        sb.append(">");

        sb.append("<");
        sb.append("cover");
        sb.append(">");
        // coverImageUrl goes out as cover, though the provider fills it from a coverUrl attribute.
        sb.append(coverImageUrl);
        sb.append("</");
        sb.append("cover");
        sb.append(">");

        sb.append("</");
        sb.append(elementName);
        sb.append(">");

        Log.e("TAG", "live stream info === " + sb.toString());

        return sb.toString();
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setFromsb(String fromsb) {
        this.fromsb = fromsb;
    }

    public String getFromsb() {
        return fromsb;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    private String elementName;

    private String nameSpace;

    private String state;

    private String address;

    private String fromsb;

    private String subject;

    private String coverImageUrl;

    private String totalCoin;

    private String m3u8Address;

    private String mp4Address;

    /**
     * Defaults to 0 when no showId attribute was parsed.
     */
    private long showId;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    /**
     * Parses totalCoin with Double.valueOf: "12.5" gives 12.5 and "1e3" gives 1000.0. A null value
     * throws NullPointerException inside the try and returns 0, but "NaN" parses to NaN rather
     * than 0.
     */
    public double getRoomOwerTotalCoin() {
        double returnValue = 0;
        try {
            returnValue = Double.valueOf(totalCoin);
        } catch (Exception e) {
            // missing or malformed value counts as zero
        }
        return returnValue;
    }


    public void setTotalCoin(String totalCoin) {
        this.totalCoin = totalCoin;
    }

    public String getM3u8Address() {
        return m3u8Address;
    }

    public void setM3u8Address(String m3u8Address) {
        this.m3u8Address = m3u8Address;
    }

    public String getMp4Address() {
        return mp4Address;
    }

    public void setMp4Address(String mp4Address) {
        this.mp4Address = mp4Address;
    }


    public long getShowId() {
        return showId;
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    public MessageUserStatusAction getUserStatusAction() {
        return userStatusAction;
    }

    public void setUserStatusAction(MessageUserStatusAction userStatusAction) {
        this.userStatusAction = userStatusAction;
    }

    /**
     * Set to a fresh object by MessageLiveStreamExtensionProvider before any attribute is read.
     * With either constructor alone it stays null.
     */
    private MessageUserStatusAction userStatusAction;
}
