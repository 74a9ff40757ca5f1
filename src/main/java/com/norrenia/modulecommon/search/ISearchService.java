/*
 * What the search module offers: its search screen.
 */
package com.norrenia.modulecommon.search;

import android.content.Context;

public interface ISearchService {
    void goSearchActivity(Context context);
}
