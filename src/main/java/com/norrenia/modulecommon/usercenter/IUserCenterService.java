/*
 * What the user-center module offers: the points, personal, phone-binding and person screens,
 * red packets, and the coins text of the main tab's credits button.
 */
package com.norrenia.modulecommon.usercenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public interface IUserCenterService {
    void goIntegralActivity(Context context);

    void goMyInfoFragment(Context context, boolean showBack);

    void routeAddPhoneFragment(Context context);

    void grapRedPacket(long redPacketId, ViewGroup parent, Context context);

    void routePersonHomeFragment(Context context, long userId);

    Fragment getMyInfoFragment();

    void setMainTabCoinsText(QMUIRoundButton button);
}
