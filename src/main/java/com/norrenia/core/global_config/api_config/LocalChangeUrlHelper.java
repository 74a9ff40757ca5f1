/*
 * Changes the app's API url at run time: the url is saved as the default service url, which
 * every service key without a url of its own follows, so the next API call goes there; the
 * public settings of the new url are fetched at once.
 */
package com.norrenia.core.global_config.api_config;

import com.ds.http.manage.RxUrlManager;

public class LocalChangeUrlHelper {

    public static void updateUrl(String url) {
        RxUrlManager.getInstance().setUrl("", url);
        AppApiManager.getInstance().getmSession().getSettingsModel();
    }
}
