/*
 * Base of the activities with a presenter: onCreate sets the content view from getLayoutId and
 * creates the presenter with getPresenter, attached to the activity as its view, before the
 * subclass's own onCreate body runs.
 */
package com.norrenia.core.base.mvp.activity;

import android.os.Bundle;

import com.norrenia.core.base.activity.BaseActivity;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpActivity<P> extends BaseActivity {
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = getPresenter();
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<Object>) presenter).attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<?>) presenter).detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();
}
