/*
 * Loads one party column's details by id through the DangZheng API and passes the result to the
 * attached view. The request goes through Transformer.switchSchedulers into a CommonObserver. On
 * success the bean goes to the view unchanged. On failure the base onError runs before the view's
 * onError gets the exception.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingHomeContract;
import com.norrenia.lscms.app.model.PartyColumnDetailsBean;

public class PartyBuildingHomePresenter extends BaseMvpPresenter<PartyBuildingHomeContract.View> implements PartyBuildingHomeContract.Presenter{
    @Override
    public void getPartyColumnDetails(long id) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyColumnDetails(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyColumnDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyColumnDetailsBean partyColumnDetailsBean) {
                        // Runs after the response arrives, some time after getPartyColumnDetails
                        // has returned.
                        mView.getPartyColumnDetails(partyColumnDetailsBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }

}
