/*
 * Loads one party footmark's details by id through the DangZheng API and passes the result to the
 * attached view. The request goes through Transformer.switchSchedulers and is subscribed with a
 * CommonObserver. On success the bean goes to the view unchanged. On failure the base onError runs
 * first, and then the view's onError receives the exception.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingFootmarkContract;
import com.norrenia.lscms.app.model.PartyFootmarkDetailsBean;

public class PartyBuildingFootmarkPresenter extends BaseMvpPresenter<PartyBuildingFootmarkContract.View> implements PartyBuildingFootmarkContract.Presenter{
    @Override
    public void getPartyFootmarkDetails(long id) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyFootmarkDetails(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyFootmarkDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyFootmarkDetailsBean partyFootMarkBean) {
                        // Runs after the response arrives, some time after getPartyFootmarkDetails
                        // has returned.
                        mView.getPartyFootmarkDetails(partyFootMarkBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }
}
