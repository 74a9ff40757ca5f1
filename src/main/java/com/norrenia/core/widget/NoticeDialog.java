/*
 * The privacy notice's state: isFirst stays true until the user has accepted the notice. Accepting
 * stores that and tells every module (ModuleEvent.APPUserPrivacy), so that work held back until
 * then (e.g. push set-up) can start.
 */
package com.norrenia.core.widget;

import com.norrenia.core.CoreApp;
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

    public void accept() {
        SpModelUtils.getInstance(CoreApp.getAppInstance()).setBoolean(KEY_ACCEPTED, true);
        ModuleContext.getInstance().sendModuleEvent(ModuleEvent.APPUserPrivacy, null);
    }
}
