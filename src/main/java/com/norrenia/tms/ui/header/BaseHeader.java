/*
 * Base of the page headers: a frame that builds its views (initView), styles itself from the
 * header block's UI props and fills its items from the block's data. While attached it listens
 * for the login-ok Intent on RxBus and hands the login state to onLoginStateChange. isLightColor
 * tells whether the header's background is light, which decides the status bar icons.
 */
package com.norrenia.tms.ui.header;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.tms.model.HeaderModel;
import com.norrenia.tms.model.base.BaseUiProps;
import com.norrenia.tms.model.block.Config;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class BaseHeader extends FrameLayout {
    protected Context context;
    protected HeaderModel headerModel;
    public boolean isLightColor = true;
    private Disposable loginDisposable;

    public BaseHeader(Context context, HeaderModel headerModel) {
        super(context);
        this.context = context;
        this.headerModel = headerModel;
        initView();
        setUiProps(headerModel.getUiProps());
        setDataProps(headerModel.getDataProps());
    }

    protected abstract void initView();

    protected abstract void setUiProps(BaseUiProps<Config.HeaderConfig> props);

    protected abstract void setDataProps(List<HeaderModel.Data> dataList);

    protected void onLoginStateChange(boolean isLogin) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loginDisposable = RxBus.getInstance().toObserverable(Intent.class)
                .filter(intent -> AppUserManager.ACTION_LOGIN_OK.equals(intent.getAction()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> onLoginStateChange(AppUserManager.getInstance().isLogin()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
    }
}
