/*
 * Loads a page of party records for an id and parameter map through the DangZheng API and passes
 * it to the attached view. The request goes through Transformer.switchSchedulers into a
 * CommonObserver. On success the bean goes to the view unchanged. On failure the base onError runs
 * before the view's onError gets the exception.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingRecordContract;
import com.norrenia.lscms.app.model.PartyRecordListDetailsBean;

import java.util.Map;

public class PartyBuildingRecordPresenter extends BaseMvpPresenter<PartyBuildingRecordContract.View> implements PartyBuildingRecordContract.Presenter{
    @Override
    public void getPartyRecordListDetails(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyRecordListDetails(id, map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyRecordListDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyRecordListDetailsBean partyRecordListDetailsBean) {
                        mView.getPartyRecordListDetails(partyRecordListDetailsBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }
}
