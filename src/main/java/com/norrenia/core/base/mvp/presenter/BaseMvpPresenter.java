/*
 * Base of the presenters: holds the view it reports to while that view is alive.
 */
package com.norrenia.core.base.mvp.presenter;

public class BaseMvpPresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
