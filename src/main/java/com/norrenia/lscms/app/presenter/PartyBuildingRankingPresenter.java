/*
 * Loads party ranking lists for the attached view, either the total ranking or today's ranking.
 * Both calls take an id and a parameter map and use their own DangZheng API endpoint. Each request
 * goes through Transformer.switchSchedulers into a CommonObserver, and the list goes to the
 * matching view method unchanged. Failures from both requests go to the same view onError after
 * the base handling.
 */
package com.norrenia.lscms.app.presenter;

import com.norrenia.core.mvp.presenter.BaseMvpPresenter;
import com.norrenia.liveshop.core.http.exception.ApiException;
import com.norrenia.liveshop.core.http.interceptor.Transformer;
import com.norrenia.liveshop.core.http.observer.CommonObserver;
import com.norrenia.lscms.api.DangZhengApiHelper;
import com.norrenia.lscms.app.contract.PartyBuildingRankingContract;
import com.norrenia.lscms.app.model.PartyRankDetailsBean;

import java.util.List;
import java.util.Map;

public class PartyBuildingRankingPresenter extends BaseMvpPresenter<PartyBuildingRankingContract.View> implements PartyBuildingRankingContract.Presenter{

    /**
     * Result goes to getPartyTotalRankListDetails on the view, apart from today's ranking.
     */
    @Override
    public void getPartyTotalRankListDetails(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyTotalRankListDetails(id, map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<PartyRankDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<PartyRankDetailsBean> list) {
                        // The list is passed on as received, with no null or empty check here.
                        mView.getPartyTotalRankListDetails(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });

    }

    /**
     * Same flow as the total ranking, but on the today endpoint and sent to
     * getPartyTodayRankListDetails.
     */
    @Override
    public void getPartyTodayRankListDetails(long id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyTodayRankListDetails(id, map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<PartyRankDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<PartyRankDetailsBean> list) {
                        mView.getPartyTodayRankListDetails(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        mView.onError(e);
                    }
                });
    }
}
