/*
 * Builds a BetMessage from a bet element in the quiz namespace by stepping through the pull parser
 * until the element that started parsing closes. Text children set the user name, nickname,
 * option, coins and timestamp. Each statoption child adds one per-option tally from its
 * attributes. The finished message is passed to call from AbsExtensionProvider before it is
 * returned.
 */
package com.norrenia.lzcms.liveroom.xmpp.guess;

import android.text.TextUtils;

import com.norrenia.lzcms.liveroom.xmpp.AbsExtensionProvider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BetMessageExtensionProvider extends AbsExtensionProvider<BetMessage> {

    public static final String NAMESPACE = "http://www.ds.net.cn/live/xmpp#quiz";
    public static final String NAME = "bet";

    @Override
    public BetMessage parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        BetMessage betMessage = new BetMessage(parser.getName(), parser.getNamespace());

        while (true) {
            int eventType = parser.next();

            switch (eventType) {
                case XmlPullParser.START_TAG:

                    String elementName = parser.getName();
                    // The stat container holds no data itself; its statoption children are handled
                    // as later start tags.
                    if (elementName.equals("stat")) {

                    } else if (elementName.equals("statoption")) {
                        BetMessage.BetTeam item = new BetMessage.BetTeam();
                        // Attributes are looked up with an empty namespace. An id that is absent,
                        // empty or has a non-digit becomes 0, while "17" becomes 17.
                        String ids = parser.getAttributeValue("", "id");
                        long id;
                        if (!TextUtils.isEmpty(ids) && TextUtils.isDigitsOnly(ids)) {
                            id = Long.valueOf(ids);
                        } else {
                            id = 0;
                        }
                        String totalAmounts = parser.getAttributeValue("", "totalAmount");
                        double totalAmount = stringToDouble(totalAmounts);
                        item.optionId = id;
                        item.totalAmount = totalAmount;
                        betMessage.addTeam(item);
                    } else if (elementName.equals("username")) {
                        // username and fromUser both set the user name, so whichever appears later
                        // in the element wins.
                        String userName = parser.nextText();
                        betMessage.setUserName(userName);
                    } else if (elementName.equals("option")) {
                        String option = parser.nextText();
                        betMessage.setOption(option);
                    } else if (elementName.equals("coins")) {
                        String coins = parser.nextText();
                        double dCoins = stringToDouble(coins);
                        betMessage.setCoins(dCoins);
                    } else if (elementName.equals("fromNick")) {
                        String nickName = parser.nextText();
                        betMessage.setNickName(nickName);
                    } else if (elementName.equals("fromUser")) {
                        String fromUser = parser.nextText();
                        betMessage.setUserName(fromUser);
                    } else if (elementName.equals("timeStamp")) {
                        String timeStamp = parser.nextText();
                        long time;
                        // Same digits-only rule as for ids: "123" stays 123, and an empty or
                        // signed value becomes 0.
                        if (!TextUtils.isEmpty(timeStamp) && TextUtils.isDigitsOnly(timeStamp)) {
                            time = Long.valueOf(timeStamp);
                        } else {
                            time = 0;
                        }
                        betMessage.setBetTimeStamp(time);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // nextText leaves the parser on each child's end tag, and statoption end tags
                    // lie deeper, so only the closing tag of the starting element ends the loop.
                    if (parser.getDepth() == initialDepth) {
                        call(betMessage);
                        return betMessage;
                    }
                    break;
            }
        }
    }

    /**
     * Parses decimal text and falls back to 0.0 on any exception, including null input or text
     * like "abc"; "12.5" gives 12.5.
     */
    private double stringToDouble(String text) {
        double value;
        try {
            value = Double.valueOf(text);
        } catch (Exception e) {
            value = 0.0;
        }
        return value;
    }
}
