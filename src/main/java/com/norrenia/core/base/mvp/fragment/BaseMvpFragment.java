/*
 * Base of the fragments with a presenter: it creates the presenter with getPresenter, attaches
 * itself to it as the view and inflates getLayoutId. The state methods are hooks that subclasses
 * override to show loading, content or error.
 */
package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpFragment<P> extends BaseFragment {
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        if (mPresenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<Object>) mPresenter).attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<?>) mPresenter).detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    public void showLoading() {
    }

    public void showNormalView() {
    }

    public void showErrorView() {
    }
}
