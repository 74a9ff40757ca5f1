/*
 * Stand-in for the pay library's pay base (payinntegration, not served by any registry): one
 * payment of an order, whose outcome goes to an OnPayListener. The pay services themselves are
 * not rebuilt (see PayFactory).
 */
package com.norrenia.payinntegration.business;

public abstract class AbsPay {
    protected final OnPayListener listener;

    protected AbsPay(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * Pays with the server's answer for the order (orderInfo, JSON text).
     */
    public abstract void pay(String orderInfo);

    public interface OnPayListener {
        void onPaySucceed(String transactionId);

        void onPayFailed(int errCode, String errMsg, String localizedMessage);
    }
}
