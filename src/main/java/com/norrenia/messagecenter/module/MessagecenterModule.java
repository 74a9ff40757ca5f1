/*
 * Sets up the message-center module by starting Aliyun push init. During setup it does this only
 * when NoticeDialog does not report isFirst; otherwise init waits for the APPUserPrivacy module
 * event. Device registration is not done here; it happens later through registAliPush.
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
            // runs once the event arrives, whether or not setup skipped it.
            InitPush.getInstance().initAliCloudPush();
        }
    }

    @Override
    public void tearDownModule() {

    }
}
