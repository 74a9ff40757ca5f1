/*
 * Stand-in for the Aliyun push SDK's pass-through message (type only: the stand-in delivers
 * notifications, no pass-through messages).
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
