/*
 * LoadSir callback of the loading state: a spinner over a word; a tap while loading asks for no reload.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.norrenia.tms.R;

public class TmsLoadingLayoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.tms_layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
