/*
 * Turns a bet XML payload into a BetMessage by walking pull-parser events until the end of the
 * document. Each statoption element becomes a BetTeam carrying its id and total amount.
 * Text-bearing elements such as coins, option, timeStamp and the sender fields are copied onto the
 * message, and unrecognised tags are ignored. Numbers that do not parse fall back to zero, through
 * textToDouble or the digits-only checks.
 */
package com.norrenia.lzcms.liveroom.business;

import android.text.TextUtils;

import com.norrenia.lzcms.liveroom.xmpp.guess.BetMessage;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChatBetInfoParser extends AbsXmlStringParser<BetMessage> {

    public ChatBetInfoParser(String pXmlString) {
        super(pXmlString);
    }

    @Override
    public BetMessage parserXml(XmlPullParser parser) throws XmlPullParserException, IOException {

        BetMessage betMessage = new BetMessage();

        // A null parser yields an empty BetMessage rather than null, so callers get an object
        // here.
        if (parser == null) {
            return betMessage;
        }

        int eventType = parser.getEventType();


        // Starts from the parser's current event, so events consumed before this call are not
        // revisited.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {

                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    String name = parser.getName();

                    if (name.equals("stat")) {
                        // the stat element itself carries nothing to read
                    } else if (name.equals("statoption")) {
                        BetMessage.BetTeam item = new BetMessage.BetTeam();
                        // Attributes are looked up with an empty namespace. An id that is missing
                        // or has any non-digit, for example "-3" or "7a", leaves the option id at
                        // 0.
                        String optionid = parser.getAttributeValue("", "id");
                        long id = 0;
                        if (!TextUtils.isEmpty(optionid) && TextUtils.isDigitsOnly(optionid)) {
                            id = Long.valueOf(optionid);
                        }
                        String totalAmount = parser.getAttributeValue("", "totalAmount");
                        double coins = textToDouble(totalAmount);
                        item.optionId = id;
                        item.totalAmount = coins;
                        // Each statoption element leads to one addTeam call, in document order.
                        betMessage.addTeam(item);

                    } else if (name.equals("coins")) {
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the next() at the bottom of the loop moves past it.
                        betMessage.setCoins(textToDouble(parser.nextText()));
                    } else if (name.equals("option")) {
                        betMessage.setOption(parser.nextText());
                    } else if (name.equals("timeStamp")) {
                        long timeStamp = 0;
                        String time = parser.nextText();
                        // Same rule as the option id: a non-digit timestamp such as "1.5" is
                        // stored as 0.
                        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
                            timeStamp = Long.valueOf(time);
                        }
                        betMessage.setBetTimeStamp(timeStamp);
                    } else if (name.equals("fromNick")) {
                        betMessage.setNickName(parser.nextText());
                    } else if (name.equals("fromUser")) {
                        // Both fromUser and username set the user name, so whichever comes later
                        // in the document wins.
                        betMessage.setUserName(parser.nextText());
                    } else if (name.equals("username")) {
                        betMessage.setUserName(parser.nextText());
                    }

                case XmlPullParser.END_TAG:
                    break;


            }
            eventType = parser.next();

        }

        return betMessage;
    }

    /**
     * Returns 0 for null, empty or non-numeric text because the exception from Double.valueOf is
     * swallowed; for example "abc" gives 0 and "12.5" gives 12.5.
     */
    private double textToDouble(String text) {
        double dcoins = 0;
        try {
            dcoins = Double.valueOf(text);
        } catch (Exception e) {
        }
        return dcoins;
    }
}
