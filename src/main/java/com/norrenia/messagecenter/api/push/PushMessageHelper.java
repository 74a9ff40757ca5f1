/*
 * Holds the user's unread message info and the listeners of its changes. A fetch from the backend
 * (forced, or the first one) hands the new info to every listener and to the caller's callback;
 * otherwise the callback gets the info already held.
 */
package com.norrenia.messagecenter.api.push;

import android.content.Context;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushMessageHelper {
    private static final PushMessageHelper instance = new PushMessageHelper();

    private final List<NoReadPushMessageChangeListener> listeners = new CopyOnWriteArrayList<>();
    private NoReadPushMessage noReadPushMessage;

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
        PushApi.api().getNoReadMessageInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NoReadPushMessage>() {
                    @Override
                    protected void onSuccess(NoReadPushMessage message) {
                        noReadPushMessage = message;
                        for (NoReadPushMessageChangeListener listener : listeners) {
                            listener.onNoReadPushMessageChange(message);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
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

    public void addNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNoReadPushMessageChangeListener(NoReadPushMessageChangeListener listener) {
        listeners.remove(listener);
    }
}
