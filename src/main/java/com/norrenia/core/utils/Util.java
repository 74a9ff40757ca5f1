/*
 * Size helpers: dp to pixels with a context's density, and the screen's width and height in
 * pixels. Avatars: a user's avatar url, or the signed-in user's (none when nobody is signed in),
 * loaded into an image view.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.model.Account;

public class Util {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen width of the system resources, for callers that hold no context.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void loadUserAvatar(ImageView imageView, String avatarUrl) {
        ImageManager.getImageLoader().loadImage(imageView, avatarUrl);
    }

    public static void loadMyAvatar(ImageView imageView) {
        Account account = AppUserManager.getInstance().isLogin() ? AppUserManager.getInstance().getUser() : null;
        loadUserAvatar(imageView, account == null || account.getUser() == null ? null : account.getUser().getAvatar_url());
    }
}
