/*
 * Holds the enums shared by the reporting code; SOURCE_Content_TYPE carries an int code that
 * replaces the constant's name when it is converted to text.
 */
package com.ds.datacolleciton.constant;

public class Constants {

    public enum MODULE {
        CMS,
        LIVE,
        TVCHANNEL,
        PAIKE,
        COMMUNITY
    }

    public enum SOURCE_Content_TYPE {
        CMS_Video(0),
        Special(1),
        Inter_Live(2),
        Live(3),
        CMS_News(4),
        Channel(5),
        Report(6),
        AskGovernment(7),
        Shop(8),
        Mini_TopNews(9),
        Social_Intercourse(10);

        private int typeValue;

        SOURCE_Content_TYPE(int value) {
            this.typeValue = value;
        }

        /**
         * Returns the numeric code rather than the constant name, so Report yields "6"; the
         * reporting code passes this string on as the content source.
         */
        @Override
        public String toString() {
            return String.valueOf(typeValue);
        }
    }

    public enum STATUS{
        TRUE,
        FALSE
    }

    public enum SHARE{
        wechat,
        friendship,
        QQ,
        weibo,
        poster,
        QQZone
    }
}
