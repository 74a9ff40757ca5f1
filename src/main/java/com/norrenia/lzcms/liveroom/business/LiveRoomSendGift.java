/*
 * Sends a gift to a live room through XmppRoomManager off the main thread and reports the outcome
 * on the Android main thread through an ICallBack. The sender and message words live in fields
 * that default to empty strings and are read when the background step runs, so set them before
 * calling sendGift.
 */
package com.norrenia.lzcms.liveroom.business;

import android.text.TextUtils;

import com.norrenia.lzcms.liveroom.model.GiftModel;
import com.norrenia.lzcms.liveroom.model.GiftResponseInfo;
import com.norrenia.lzcms.liveroom.xmpp.XmppRoomManager;
import com.norrenia.lzcms.liveroom.xmpp.gift.GiftResponseIQ;

import org.jivesoftware.smack.packet.IQ;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveRoomSendGift implements SendGift {

    private String from = "";
    private String words = "";

    public LiveRoomSendGift() {

    }

    public LiveRoomSendGift(String from, String words) {
        this.from = from;
        setWords(words);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setWords(String words) {
        this.words = words;
    }


    @Override
    public void sendGift(final GiftModel gift, final int num, final String roomName, final ICallBack<GiftResponseInfo> callBack) {

        // Observable.just(null) only serves as a trigger. The first observeOn moves the blocking
        // XmppRoomManager.sendGift call onto an IO thread, and the second observeOn delivers its
        // result to the callback on the main thread.
        Observable.just(null)
                .observeOn(Schedulers.io())
                .map(new Func1<Object, GiftResponseIQ>() {
                    @Override
                    public GiftResponseIQ call(Object o) {
                        // The gift id is turned into a string by concatenation, and the third
                        // argument is passed as an empty string.
                        return XmppRoomManager.getInstance().sendGift(roomName, from, "", "" + gift.getId(), num, words);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GiftResponseIQ>() {
                    @Override
                    public void call(GiftResponseIQ giftResponseIQ) {
                        // A null response is reported as a failure with code -1 and a fixed
                        // message.
                        if (giftResponseIQ == null) {
                            callBack.callBack(new GiftResponseInfo(false, -1, "发送请求失败"));
                        } else {
                            // Only an IQ of type result counts as success, reported with code 0
                            // and an empty message; any other type goes to the error branch.
                            if (giftResponseIQ.getType() == IQ.Type.result) {
                                callBack.callBack(new GiftResponseInfo(true, 0, ""));
                            } else {
                                // An error code that is missing, empty or not all digits is reported
                                // as 0, while the server's message is kept.
                                int errorCode = 0;

                                if (!TextUtils.isEmpty(giftResponseIQ.getErrorCode()) && TextUtils.isDigitsOnly(giftResponseIQ.getErrorCode())) {
                                    errorCode = Integer.valueOf(giftResponseIQ.getErrorCode());
                                }
                                callBack.callBack(new GiftResponseInfo(false, errorCode, giftResponseIQ.getErrorMsg()));
                            }

                        }
                    }
                });

    }
}
