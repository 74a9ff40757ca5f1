/*
 * LoadSir callback of the empty state: nothing to show; a tap loads again.
 */
package com.norrenia.tms.widgets;

import com.kingja.loadsir.callback.Callback;
import com.norrenia.tms.R;

public class TmsEmptyLayoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.tms_layout_empty;
    }
}
