/*
 * What the service-accounts (community) module offers: publishing, content and column screens,
 * the political-questions screen and their embeddable fragments.
 */
package com.norrenia.modulecommon.serviceaccount;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface IServiceAccountService {
    void routePublish(Context context, long columnId);

    void routeDaZhouWenzhengFragment(Context context, String title);

    void navigationContentDetails(Context context, long contentId);

    void navigationContentListActivity(Context context, long columnId);

    void routeServiceMain(Context context);

    Fragment getContentListFragment(long columnId);

    Fragment getServiceMainFragment();

    Fragment getServiceMainFragment(boolean showBack);

    Fragment getDaZhouWenzhengFragment();
}
