/*
 * Builds the header view of a page from its header block; every header style is shown by
 * CommonHeader.
 */
package com.norrenia.tms.ui.header;

import android.content.Context;

import com.norrenia.tms.model.HeaderModel;

public class HeaderFactory {

    public static BaseHeader createHeader(Context context, HeaderModel headerModel) {
        return headerModel == null ? null : new CommonHeader(context, headerModel);
    }
}
