/*
 * Implements the tms service interface that other modules call. It reports the app version id from
 * the loaded main settings and reads the app id from a string resource. It also opens either the
 * tms main screen or a placeholder page for a given url id. getAppVersionId depends on
 * MainSettingsManager having loaded its settings.
 */
package com.norrenia.tms.module.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.norrenia.core.CoreApp;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.tms.R;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.tms.ui.page.PlaceholderPage;

public class TmsService implements ITmsService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppVersionId() {
        // Returns an empty string rather than null while no main settings are loaded.
        if (MainSettingsManager.getInstance().getMainSettings() != null) {
            return MainSettingsManager.getInstance().getMainSettings().getAppVersionId();
        } else {
            return "";
        }
    }

    @Override
    public String getAppId() {
        return CoreApp.getAppInstance().getString(R.string.tms_app_id);
    }

    @Override
    public void routeMainActivity(Context context) {
        if (context == null) {
            context = CoreApp.getAppInstance();
        }
        Intent intent = new Intent(context, TmsMainActivity.class);

        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK. This
        // covers the null-context fallback above as well as callers that pass the application
        // itself.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void routeTmsPageActivity(Context context, long urlId) {
        // Uses the same PlaceholderPage bundle as the "page" redirect in TmsRouter, but opens it
        // in a DefaultFragmentActivity with no header text.
        DefaultFragmentActivity.start(context, PlaceholderPage.class.getName(), PlaceholderPage.getBundle(urlId, true));
    }
}
