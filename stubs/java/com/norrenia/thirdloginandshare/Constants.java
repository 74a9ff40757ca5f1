/*
 * Stand-in for the constants of the app's third-party login and share module, which is not in
 * this repo: the WeChat app id, read from the string resource wechat_app_id.
 */
package com.norrenia.thirdloginandshare;

import android.content.Context;

import com.norrenia.tms.R;

public class Constants {
    private final String weChatAppId;

    private Constants(Context context) {
        weChatAppId = context.getString(R.string.wechat_app_id);
    }

    public static Constants getInstance(Context context) {
        return new Constants(context);
    }

    public String getWeChat_APP_ID() {
        return weChatAppId;
    }
}
