/*
 * The privacy notice's state: isFirst stays true until the user has accepted the notice. Accepting
 * stores that and tells every module (ModuleEvent.APPUserPrivacy), so that work held back until
 * then (e.g. push set-up) can start. showIfFirst shows the notice over the main screen until then.
 */
package com.norrenia.core.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.utils.SpModelUtils;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.modulehub.ModuleEvent;

public class NoticeDialog {
    private static final String KEY_ACCEPTED = "core_privacy_notice_accepted";
    private static final NoticeDialog instance = new NoticeDialog();

    public static NoticeDialog getInstance() {
        return instance;
    }

    public boolean isFirst() {
        return !SpModelUtils.getInstance(CoreApp.getAppInstance()).getBoolean(KEY_ACCEPTED, false);
    }

    private void accept() {
        SpModelUtils.getInstance(CoreApp.getAppInstance()).setBoolean(KEY_ACCEPTED, true);
        ModuleContext.getInstance().sendModuleEvent(ModuleEvent.APPUserPrivacy, null);
    }

    /**
     * Shows the notice while it has not been accepted: agreeing accepts it, disagreeing closes
     * the activity.
     */
    public void showIfFirst(Activity activity) {
        if (!isFirst()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.core_privacy_notice_title)
                .setMessage(activity.getString(R.string.core_privacy_notice_message, activity.getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(R.string.core_privacy_notice_agree, (dialog, which) -> accept())
                .setNegativeButton(R.string.core_privacy_notice_disagree, (dialog, which) -> activity.finish())
                .show();
    }
}
