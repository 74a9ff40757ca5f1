/*
 * Helpers shared by the modules: null-safe list checks, counts in the short form lists show
 * (12345 as "1.2w") and publish times as text relative to now.
 */
package com.norrenia.modulecommon.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonExtensionMethods {

    public static boolean isValid(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return !isValid(list);
    }

    /**
     * Below 10000 the number itself; from 10000 on, tens of thousands with one decimal, cut not
     * rounded and without a trailing ".0": 9999 gives "9999", 12345 "1.2w", 20000 "2w".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000;
        return tenths % 10 == 0 ? tenths / 10 + "w" : tenths / 10 + "." + tenths % 10 + "w";
    }

    /**
     * The label (e.g. "点赞") while the count is 0, else the count as formatCount writes it.
     */
    public static String formatCountAndDefault(long count, String label) {
        return count > 0 ? formatCount(count) : label;
    }

    /**
     * A time in seconds since 1970 as text relative to now: "刚刚" within a minute, "N分钟前"
     * within an hour, "N小时前" within a day, else the date as yyyy-MM-dd; "" for no time (0).
     */
    public static String getTimeFormatText(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long passed = System.currentTimeMillis() / 1000 - seconds;
        if (passed < 60) {
            return "刚刚";
        } else if (passed < 3600) {
            return passed / 60 + "分钟前";
        } else if (passed < 24 * 3600) {
            return passed / 3600 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
