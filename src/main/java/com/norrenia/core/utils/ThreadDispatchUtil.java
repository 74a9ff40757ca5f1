/*
 * Hands work from other threads (e.g. a web page's JavaScript bridge) to the main thread.
 */
package com.norrenia.core.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadDispatchUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void dispatch_to_main(Runnable runnable) {
        MAIN.post(runnable);
    }
}
