/*
 * Sets up the message-center module by starting Aliyun push init. During setup it does this only
 * when NoticeDialog does not report isFirst; otherwise init waits for the APPUserPrivacy module
 * event. Registration follows through registAliPush from the main screen, or right after init
 * when the event comes (the main screen has asked for it before the notice was accepted).
 */
package com.norrenia.messagecenter.module;

import android.app.Application;

import com.norrenia.core.widget.NoticeDialog;
import com.norrenia.messagecenter.api.push.InitPush;
import com.norrenia.modulecommon.BaseModule;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulehub.ModuleEvent;
import com.norrenia.modulehub.ModuleEventArgs;

public class MessagecenterModule extends BaseModule {
    IMessagecenterService messagecenterService;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setUpModule(Application application) throws Exception {
        super.setUpModule(application);
        //初始化业务信息推送
        if (!NoticeDialog.getInstance().isFirst()) {
            InitPush.getInstance().initAliCloudPush();
        }
    }

    @Override
    public void handleModuleEvent(ModuleEvent event, ModuleEventArgs arg) {
        if (event.equals(ModuleEvent.APPUserPrivacy)) {
            // This event leads to the same initAliCloudPush call that setup makes, so push init
            // runs once the event arrives, whether or not setup skipped it; the registration that
            // the main screen asked for before then follows.
            InitPush.getInstance().initAliCloudPush();
            InitPush.getInstance().registAliCloudPush();
        }
    }

    @Override
    public void tearDownModule() {

    }
}
