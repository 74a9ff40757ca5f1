/*
 * The home router: it knows the main activity (TmsMainActivity registers itself), ends it when
 * the main screen's back press reaches the router, and brings the main screen back to the front
 * from elsewhere in the app.
 */
package com.norrenia.tms.module.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrenia.modulecommon.home.IHomeService;
import com.norrenia.tms.ui.main.TmsMainActivity;

import java.lang.ref.WeakReference;

public class HomeService implements IHomeService {
    private WeakReference<Activity> mainActivity = new WeakReference<>(null);

    @Override
    public void setMainActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    @Override
    public void mainOnBackPressed() {
        Activity activity = mainActivity.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void startMainTabAct(Context context) {
        Intent intent = new Intent(context, TmsMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
