/*
 * What the news-clue module offers: its main screen and its embeddable fragment.
 */
package com.norrenia.modulecommon.clue;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface IClueService {
    void routeClueMainFragment(Context context, String title);

    Fragment getClueMainFragment();
}
