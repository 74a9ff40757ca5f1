/*
 * Text helpers: counts shown in units of ten thousand, and the size a text takes in a TextView
 * of a given width.
 */
package com.norrenia.core.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /**
     * Below 10000 the number itself without trailing zeros ("123.5", "800"); from 10000 on the
     * count in ten thousands with at most two decimals, e.g. 12345 gives "1.23万".
     */
    public static CharSequence getNum10KString(double num) {
        if (Math.abs(num) < 10000) {
            return BigDecimal.valueOf(num).stripTrailingZeros().toPlainString();
        }
        return BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * Lays the text out with the view's paint at the given pixel width. Returns the number of
     * lines shown (at most maxLines) and their height in pixels.
     */
    public static int[] measureTextViewHeight(TextView textView, String text, int width, int maxLines) {
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        int lines = Math.min(layout.getLineCount(), maxLines);
        return new int[]{lines, layout.getLineTop(lines)};
    }
}
