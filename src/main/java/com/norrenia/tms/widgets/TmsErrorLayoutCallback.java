/*
 * LoadSir callback of the error state: a tap on it loads again.
 */
package com.norrenia.tms.widgets;

import com.kingja.loadsir.callback.Callback;
import com.norrenia.tms.R;

public class TmsErrorLayoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.tms_layout_error;
    }
}
