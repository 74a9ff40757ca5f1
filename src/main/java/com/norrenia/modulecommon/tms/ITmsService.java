/*
 * What the tms module offers other modules: the app version and app id of the loaded settings,
 * and opening the main screen or a page by id.
 */
package com.norrenia.modulecommon.tms;

import android.content.Context;

public interface ITmsService {
    void init(Context context);

    String getAppVersionId();

    String getAppId();

    void routeMainActivity(Context context);

    void routeTmsPageActivity(Context context, long urlId);
}
