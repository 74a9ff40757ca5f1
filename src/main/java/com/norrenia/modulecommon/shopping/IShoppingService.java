/*
 * What the shopping module offers: the shop screen under a title.
 */
package com.norrenia.modulecommon.shopping;

import android.content.Context;

public interface IShoppingService {
    void routeEshop(Context context, String title);
}
