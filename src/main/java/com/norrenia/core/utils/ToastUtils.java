/*
 * Shows short messages to the user.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.norrenia.core.exception.ApiException;

public class ToastUtils {

    public static void toastMsgFunction(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error's message; nothing when the page that asked is gone (context null).
     */
    public static void toastApiexceFunction(Context context, ApiException error) {
        if (context != null) {
            toastMsgFunction(context, error.getMessage());
        }
    }
}
