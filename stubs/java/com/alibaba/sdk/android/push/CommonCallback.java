/*
 * Stand-in for the Aliyun push SDK (not served by any registry): the callback of an SDK call,
 * told its success or its error code and message.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
