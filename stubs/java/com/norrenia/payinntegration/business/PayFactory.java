/*
 * Stand-in for the pay library's factory (payinntegration) and the pay services behind it
 * (WeChat pay, type 1001, and the others), which are not rebuilt: every payment it creates ends
 * unpaid. pay tells the listener, on the main thread, that the order was not paid.
 */
package com.norrenia.payinntegration.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayFactory {
    /** The error code of an unpaid order. */
    public static final int UNPAID = -1;

    public static AbsPay createPay(Activity activity, int payType, String orderSn, AbsPay.OnPayListener listener) {
        return new AbsPay(listener) {
            @Override
            public void pay(String orderInfo) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onPayFailed(UNPAID,
                        "unpaid", "订单" + orderSn + "未支付"));
            }
        };
    }
}
