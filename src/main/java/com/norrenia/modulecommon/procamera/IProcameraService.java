/*
 * What the procamera (short video) module offers: publishing, activity and video screens, their
 * embeddable fragments and the player list of short videos.
 */
package com.norrenia.modulecommon.procamera;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.procamera.model.ContentModel;

import java.util.List;

public interface IProcameraService {
    void routePublish(Context context, long activityId);

    void navigationPaiKeInfo(Context context, long activityId);

    void navigationPaikeDetailFrag(Context context, long contentId);

    Fragment paikeInfoFragment(long activityId, boolean showHeader);

    Fragment paikeActHomeFragment(boolean showHeader, boolean showPublish, boolean showBack);

    void routeContentList(Context context, int type, long id, String title, int position, List<ContentModel> contents, int page);
}
