/*
 * The user-center module's service that other modules call: the daily-task screen and the points
 * shown on the main tab's credits button, read from the backend. The user-center screens that this
 * repo does not hold (personal info, phone binding, a person's home page, red packets) open their
 * stand-ins in stubs/.
 */
package com.norrenia.usercenter.module.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.ui.activity.daytask.activity.DayTaskActivity;
import com.norrenia.usercenter.ui.fragment.myinfo.AddPhoneFragment;
import com.norrenia.usercenter.ui.fragment.myinfo.MyInfoFragment;
import com.norrenia.usercenter.ui.fragment.myinfo.PersonHomeFragment;
import com.norrenia.usercenter.ui.fragment.redPacket.GrapRedPacketFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Implements the cross-module user-center service: each route method packs its arguments into a
 * Bundle and hands a fragment class name to a router, or it starts an activity directly.
 */
public class UserCenterService implements IUserCenterService {

    @Override
    public void goIntegralActivity(Context context) {
        Intent intent = new Intent(context, DayTaskActivity.class);
        // A Context that is not an Activity has no task to start into; without
        // FLAG_ACTIVITY_NEW_TASK, startActivity from it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void goMyInfoFragment(Context context, boolean showBack) {
        Bundle args = new Bundle();
        // The screen gets the flag only through this key, so the key must match what the fragment
        // reads.
        args.putBoolean("show_back", showBack);
        DefaultFragmentActivity.start(context, MyInfoFragment.class.getName(), args);
    }

    @Override
    public void routeAddPhoneFragment(Context context) {
        WhiteTopBarActRouter.routeAct(context, AddPhoneFragment.class.getName(), "绑定手机号");
    }

    @Override
    public void grapRedPacket(long redPacketId, ViewGroup parent, Context context) {
        Bundle args = new Bundle();
        args.putLong("red_packet_id", redPacketId);
        // The id travels as a long under "red_packet_id"; the parent view is not put into the
        // Bundle.
        WhiteTopBarActRouter.routeAct(context, GrapRedPacketFragment.class.getName(), "红包", "", args);
    }

    @Override
    public void routePersonHomeFragment(Context context, long userId) {
        Bundle args = new Bundle();
        // As a long, so a lookup with getLong on this key finds it.
        args.putLong("user_id", userId);
        DefaultFragmentActivity.start(context, PersonHomeFragment.class.getName(), args);
    }

    @Override
    public Fragment getMyInfoFragment() {
        // Each call returns a new fragment with no arguments, so "show_back" is not set here,
        // unlike in goMyInfoFragment.
        return new MyInfoFragment();
    }

    /**
     * The signed-in user's points once the backend answers; no text for a signed-out user.
     */
    @Override
    public void setMainTabCoinsText(QMUIRoundButton button) {
        // A signed-out user gets an empty label at once instead of keeping a number from an
        // earlier sign-in, and no request is sent.
        if (!AppUserManager.getInstance().isLogin()) {
            button.setText("");
            return;
        }
        // switchSchedulers runs the request off the main thread and delivers the answer on it,
        // where setText is allowed.
        UserCenterApi.getInstance().getCurrentIntegral()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Double>() {
                    @Override
                    protected void onSuccess(Double integral) {
                        // RxJava 2 emits no nulls, so integral always holds a value when it
                        // reaches the formatter.
                        button.setText(StringUtil.getNum10KString(integral));
                    }

                    @Override
                    protected boolean isHideToast() {
                        // A failed read never reaches onSuccess, so the button keeps its earlier
                        // text; answering true here is the observer's hook for hiding its error
                        // toast.
                        return true;
                    }
                });
    }
}
