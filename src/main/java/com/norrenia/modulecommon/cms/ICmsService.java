/*
 * What the cms module offers: content, audio, column and hot-news screens, the embeddable column,
 * radio and lottery views, the contents show mode and the weather items of a header.
 */
package com.norrenia.modulecommon.cms;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

public interface ICmsService {
    void getContentsShowMode(Context context);

    void routeContentDetails(Context context, ContentCmsEntry content);

    void routeContentDetails(Context context, long contentId);

    void routeAudioInfoFragment(Context context, ContentCmsEntry content);

    void routeColumn(Context context, long columnId);

    void routeBaoLiao(Context context);

    void routeHotNewsFragment(Context context, long columnId);

    Fragment getColumnFragmentNoHeader(long columnId);

    Fragment getRadioFragment(long columnId);

    View getCaiPiaoView(Context context);

    void getWeatherData(Context context, ViewFlipper viewFlipper, boolean isLightColor);
}
