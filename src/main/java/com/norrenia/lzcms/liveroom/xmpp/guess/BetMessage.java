/*
 * Models one bet as an extension element: the bettor's user name and nickname, the chosen option
 * as text, the coins staked, a timestamp, and a list of per-option totals.
 * BetMessageExtensionProvider fills it through the setters and addTeam, and toXML writes it back
 * out with a stat section.
 */
package com.norrenia.lzcms.liveroom.xmpp.guess;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * 竞猜投票就是这个message, 服务器把数据push给我们
 */

public class BetMessage implements ExtensionElement {

    private String userName;
    private String nickName;
    private String option;
    private double coins;

    private String elementName;
    private String nameSpace;

    private List<BetTeam> teamList;
    private long betTimeStamp;

    public BetMessage() {
    }

    /**
     * One entry of the per-option tally: the option's numeric id and the total amount staked on
     * it.
     */
    public static class BetTeam {
        public long optionId;
        public double totalAmount;
    }

    public BetMessage(String elementName, String namespace) {
        this.elementName = elementName;
        this.nameSpace = namespace;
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
        // Writes userName, option and coins as child elements, then a stat element holding one
        // self-closing option element per team with id and totalAmount attributes. nickName and
        // the timestamp are not written. Values are appended as they are, so a null user name
        // appears as null and 5 coins as 5.0.
        StringBuilder builder = new StringBuilder();
        builder.append("<").append(elementName).append(" xmlns=\"").append(nameSpace).append("\">");
        builder.append("<").append("userName").append(">");
        builder.append(userName);
        builder.append("</").append("userName").append(">");
        builder.append("<").append("option").append(">");
        builder.append(option);
        builder.append("</").append("option").append(">");
        builder.append("<").append("coins").append(">");
        builder.append(coins);
        builder.append("</").append("coins").append(">");

        builder.append("<").append("stat").append(">");
        // When no team has been added the list is null and stat is written empty, as
        // <stat></stat>.
        if (teamList != null) {
            for (BetTeam team : teamList) {
                builder.append("<option ");
                builder.append("id=\"").append(team.optionId);
                builder.append("\" totalAmount=\"").append(team.totalAmount);
                builder.append("\"/>");
            }
        }

        builder.append("</").append("stat").append(">");
        builder.append("</").append(elementName).append(">");

        Log.e("TAG", "live stream info === " + builder.toString());
        return builder.toString();
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOption() {
        return option;
    }

    /**
     * Converts the option text to a number. "42" gives 42, while null, empty text or text with any
     * non-digit, such as "-3" or "4a", gives 0, since isDigitsOnly rejects signs and letters.
     */
    public long getOptionId() {
        long oId = 0;
        if (!TextUtils.isEmpty(option) && TextUtils.isDigitsOnly(option)) {
            oId = Long.valueOf(option);
        }
        return oId;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public double getCoins() {
        return coins;
    }

    public void setCoins(double coins) {
        this.coins = coins;
    }

    public List<BetTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<BetTeam> teamList) {
        this.teamList = teamList;
    }

    /**
     * Creates the list on first use so a message built without one can take teams. Each call
     * appends, so duplicates are kept in arrival order.
     */
    public void addTeam(BetTeam team) {
        List<BetTeam> list = getTeamList();
        if (list == null) {
            list = new ArrayList<>();
            setTeamList(list);
        }
        list.add(team);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBetTimeStamp() {
        return betTimeStamp;
    }

    public void setBetTimeStamp(long betTimeStamp) {
        this.betTimeStamp = betTimeStamp;
    }
}
