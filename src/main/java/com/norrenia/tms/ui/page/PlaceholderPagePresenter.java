/*
 * Fetches a page by id for PlaceholderPage: loading first, then the page, the not-exist state
 * when the backend answers 404, or the error state.
 */
package com.norrenia.tms.ui.page;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.PageModel;

public class PlaceholderPagePresenter extends BaseMvpPresenter<PlaceholderPageContract.View> implements PlaceholderPageContract.Presenter {

    @Override
    public void getPage(long pageId) {
        if (mView != null) {
            mView.showLoading();
        }
        TmsApi.getInstance().getPage(pageId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PageModel>() {
                    @Override
                    protected void onSuccess(PageModel pageModel) {
                        if (mView != null) {
                            mView.getPageSucceed(pageModel);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // a backend error code is its HTTP status followed by two digits (40401)
                        if (e.getCode() == 404 || e.getCode() / 100 == 404) {
                            mView.show404();
                        } else {
                            mView.showErrorView();
                        }
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
