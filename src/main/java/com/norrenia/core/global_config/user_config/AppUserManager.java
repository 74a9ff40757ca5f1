/*
 * The signed-in user: the account and its token, kept in the app's settings (SPUtils) so that a
 * sign-in survives a restart. checkLogin opens the sign-in screen when nobody is signed in; a
 * sign-in stores the account through setUser, which tells the app with the login-ok Intent on
 * RxBus.
 */
package com.norrenia.core.global_config.user_config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ds.http.utils.GsonUtils;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.SPUtils;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.stubs.login.StandInLoginActivity;

public class AppUserManager {
    public static final String ACTION_LOGIN_OK = "com.ds.app.util.IntentConstants_LOGIN_OK_ACTION";
    private static final String KEY_ACCOUNT = "user_account";
    private static final String KEY_TOKEN = "user_token";
    private static final AppUserManager instance = new AppUserManager();

    public static AppUserManager getInstance() {
        return instance;
    }

    /**
     * The signed-in account, or null when nobody is signed in.
     */
    public Account getUser() {
        String json = SPUtils.get(KEY_ACCOUNT, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.getGson().fromJson(json, Account.class);
    }

    /**
     * The signed-in user's token, or "" when nobody is signed in.
     */
    public String getCurrentToken() {
        return SPUtils.get(KEY_TOKEN, "");
    }

    public boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(getCurrentToken());
    }

    /**
     * True when signed in; otherwise opens the sign-in screen and answers false.
     */
    public boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(context, StandInLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Whether id is the signed-in user's id.
     */
    public boolean isSameId(long id) {
        Account account = getUser();
        return account != null && account.getUser() != null && account.getUser().getId() == id;
    }

    /**
     * Signs account in with its token.
     */
    public void setUser(Account account, String token) {
        SPUtils.put(KEY_ACCOUNT, GsonUtils.getGson().toJson(account));
        SPUtils.put(KEY_TOKEN, token);
        RxBus.getInstance().post(new Intent(ACTION_LOGIN_OK));
    }
}
