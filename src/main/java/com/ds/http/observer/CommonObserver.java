/*
 * Observer of one API call: the value goes to onSuccess, any failure to onError as an
 * ApiException, after its message is shown in a toast unless isHideToast says not to. Meant to
 * be subscribed on the main thread (Transformer.switchSchedulers).
 */
package com.ds.http.observer;

import android.text.TextUtils;
import android.widget.Toast;

import com.ds.http.exception.ApiException;
import com.norrenia.core.CoreApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    protected void onError(ApiException e) {
    }

    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException error = ApiException.from(e);
        if (!isHideToast() && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(CoreApp.getAppInstance(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onError(error);
    }

    @Override
    public void onComplete() {
    }
}
