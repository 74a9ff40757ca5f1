/*
 * What the flutter module offers: its message-center screen.
 */
package com.norrenia.modulecommon.flutter;

import android.content.Context;

public interface IFlutterService {
    void routeMessageCenter(Context context);
}
