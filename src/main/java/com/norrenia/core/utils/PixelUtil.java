/*
 * Converts dp values from the page configs to pixels.
 */
package com.norrenia.core.utils;

import android.content.Context;

public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
