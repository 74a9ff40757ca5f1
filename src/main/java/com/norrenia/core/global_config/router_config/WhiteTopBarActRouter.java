/*
 * Opens a fragment, named by its class, in a WhiteTopBarActivity with the given title and right
 * text.
 */
package com.norrenia.core.global_config.router_config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrenia.core.base.activity.WhiteTopBarActivity;

/**
 * Builds an Intent for WhiteTopBarActivity carrying the fragment's class name, title, right text
 * and argument Bundle as extras, then starts it from the given context.
 */
public class WhiteTopBarActRouter {

    public static void routeAct(Context context, String cls, String title) {
        // The short form passes an empty right text and no arguments Bundle.
        routeAct(context, cls, title, "", null);
    }

    public static void routeAct(Context context, String cls, String title, String rightText, Bundle args) {
        Intent intent = new Intent(context, WhiteTopBarActivity.class)
                .putExtra(WhiteTopBarActivity.EXTRA_FRAGMENT, cls)
                .putExtra(WhiteTopBarActivity.EXTRA_TITLE, title)
                .putExtra(WhiteTopBarActivity.EXTRA_RIGHT_TEXT, rightText)
                .putExtra(WhiteTopBarActivity.EXTRA_ARGS, args);
        // A context that is not an Activity, such as the application context, has no task to start
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
