/*
 * Hosts one fragment, named by its class, full screen under a translucent status bar (the
 * fragment draws its own strip there) and with no top bar.
 */
package com.norrenia.core.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class DefaultFragmentActivity extends BaseActivity {
    private static final String EXTRA_FRAGMENT = "fragment_class";
    private static final String EXTRA_ARGS = "fragment_args";

    public static void start(Context context, String fragmentClassName) {
        start(context, fragmentClassName, null);
    }

    public static void start(Context context, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, DefaultFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragmentClassName)
                .putExtra(EXTRA_ARGS, args);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            addFragment(android.R.id.content, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getBundleExtra(EXTRA_ARGS));
        }
    }
}
