/*
 * Converts dp values from the page configs to pixels, as Util.dp2px does.
 */
package com.norrenia.core.utils;

import android.content.Context;

public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return Util.dp2px(context, dp);
    }
}
