/*
 * Holds the user's unread message info and the listeners of its changes. A fetch from the backend
 * (forced, or the first one) hands the new info to every listener and to the caller's callback;
 * otherwise the callback gets the info already held. A fetch that fails (e.g. signed out, when the
 * backend refuses the user's info) leaves no info, so the listeners show none; a sign-in (login-ok
 * on RxBus) fetches the info of the user signed in. Only the latest fetch changes the held info: an
 * earlier one that answers later (e.g. from before the sign-in) reaches only its own callback.
 */
package com.norrenia.messagecenter.api.push;

import android.content.Context;
import android.content.Intent;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushMessageHelper {
    private static final PushMessageHelper instance = new PushMessageHelper();

    private final List<NoReadPushMessageChangeListener> listeners = new CopyOnWriteArrayList<>();
    private NoReadPushMessage noReadPushMessage;
    private int fetches;

    private PushMessageHelper() {
        RxBus.getInstance().toObserverable(Intent.class)
                .filter(intent -> AppUserManager.ACTION_LOGIN_OK.equals(intent.getAction()))
                .subscribe(intent -> getNoReadMessageInfo(null, true, null));
    }

    public static PushMessageHelper getInstance() {
        return instance;
    }

    /**
     * @param callBack may be null; gets the info, or the error's message
     */
    public void getNoReadMessageInfo(Context context, boolean forceUpdate, IDataCallBack<NoReadPushMessage> callBack) {
        if (!forceUpdate && noReadPushMessage != null) {
            if (callBack != null) {
                callBack.onSuccess(noReadPushMessage);
            }
            return;
        }
        int fetch = ++fetches;
        PushApi.api().getNoReadMessageInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NoReadPushMessage>() {
                    @Override
                    protected void onSuccess(NoReadPushMessage message) {
                        hold(fetch, message);
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hold(fetch, null);
                        if (callBack != null) {
                            callBack.onError(e.getMessage());
                        }
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    /**
     * Holds message (null: none) and tells the listeners, unless a later fetch has started.
     */
    private void hold(int fetch, NoReadPushMessage message) {
        if (fetch == fetches) {
            noReadPushMessage = message;
            for (NoReadPushMessageChangeListener listener : listeners) {
                listener.onNoReadPushMessageChange(message);
            }
        }
    }

    public void addNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        listeners.remove(listener);
    }
}
