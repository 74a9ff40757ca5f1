/*
 * The home router: knows the main activity, handles its last back press and reopens the main tabs.
 */
package com.norrenia.modulecommon.home;

import android.app.Activity;
import android.content.Context;

public interface IHomeService {
    void setMainActivity(Activity activity);

    void mainOnBackPressed();

    void startMainTabAct(Context context);
}
