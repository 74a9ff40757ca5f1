/*
 * Stand-in screen for a route into a module that is not in this repo: it shows the route's name
 * and its arguments, nothing more.
 */
package com.norrenia.stubs.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

public class StandInActivity extends Activity {
    public static final String EXTRA_ROUTE = "route";
    public static final String EXTRA_ARGS = "args";

    static void start(Context context, String route, Object... args) {
        Intent intent = new Intent(context, StandInActivity.class);
        intent.putExtra(EXTRA_ROUTE, route);
        intent.putExtra(EXTRA_ARGS, Arrays.toString(args));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(StandInFragment.label(this, intent.getStringExtra(EXTRA_ROUTE) + " " + intent.getStringExtra(EXTRA_ARGS)));
    }
}
