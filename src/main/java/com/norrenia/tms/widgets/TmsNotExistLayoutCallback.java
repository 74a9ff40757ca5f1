/*
 * LoadSir callback of the not-exist state, for a page that the backend does not know (404).
 */
package com.norrenia.tms.widgets;

import com.kingja.loadsir.callback.Callback;
import com.norrenia.tms.R;

public class TmsNotExistLayoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.tms_layout_not_exist;
    }
}
