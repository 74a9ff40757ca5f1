/*
 * Loads party information data for the attached view: details by id, and block pages for a banner
 * and for a list. Each call sends its request through Transformer.switchSchedulers into a
 * CommonObserver. A success goes to the view method that matches the call. A failure runs the base
 * onError first and then the view's onError, so every request reports errors through the same view
 * method.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingInformationContract;
import com.norrenia.lscms.app.model.PartyInformationBlocksBean;
import com.norrenia.lscms.app.model.PartyInformationDetailsBean;

import java.util.Map;

public class PartyBuildingImformationPresenter extends BaseMvpPresenter<PartyBuildingInformationContract.View> implements PartyBuildingInformationContract.Presenter{

    @Override
    public void getPartyInformationDetails(long id) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyInformationDetails(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyInformationDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyInformationDetailsBean partyInformationDetailsBean) {
                        mView.getPartyInformationDetails(partyInformationDetailsBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base CommonObserver handling runs before the view is notified.
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }

    /**
     * Calls the same blocks endpoint as getPartyInformationBlocksList; the caller's map decides
     * what comes back, and the result goes to the banner callback.
     */
    @Override
    public void getPartyInformationBlocksBanner(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyInformationBlocks(id,map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyInformationBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyInformationBlocksBean partyInformationBlocksBean) {
                        mView.getPartyInformationBlocksBanner(partyInformationBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }

    /**
     * Same request as the banner call, with the result sent to getPartyInformationBlocksList, so
     * the view can handle banner and list results separately.
     */
    @Override
    public void getPartyInformationBlocksList(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyInformationBlocks(id,map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PartyInformationBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyInformationBlocksBean partyInformationBlocksBean) {
                        mView.getPartyInformationBlocksList(partyInformationBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }
}
