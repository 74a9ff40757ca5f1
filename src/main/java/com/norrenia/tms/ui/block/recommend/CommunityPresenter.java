/*
 * The recommended-accounts presenter for community columns: loads the recommended columns
 * (CommunityApi.getRecommendColumns) as rows, and follows or unfollows a column
 * (CommunityApi.followColumns), telling the view once the backend agreed.
 */
package com.norrenia.tms.ui.block.recommend;

import com.norrenia.tms.api.CommunityApi;
import com.norrenia.tms.model.CommunityColumn;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Each call is one request to CommunityApi passed through Transformer.switchSchedulers. Its result
 * reaches the view held since construction. The view hears only of success, because nothing here
 * calls it on failure. The presenter keeps no state besides the view, so each call reports on its
 * own.
 */
public class CommunityPresenter implements IContract.Presenter {
    private final IContract.View view;

    public CommunityPresenter(IContract.View view) {
        this.view = view;
    }

    @Override
    public void getRecommendData() {
        CommunityApi.getInstance().getRecommendColumns().compose(Transformer.<List<CommunityColumn>>switchSchedulers()).subscribe(new CommonObserver<List<CommunityColumn>>() {
            @Override
            protected void onSuccess(List<CommunityColumn> columns) {
                List<RecommendData> list = new ArrayList<>();
                for (CommunityColumn column : columns) {
                    // A column without an icon gives a null avatar instead of failing. Every other
                    // field is copied as is, one row per column, in the backend's order.
                    list.add(new RecommendData(column.getId(), column.getIcon() == null ? null : column.getIcon().getUrl(),
                            column.getFlag(), column.getName(), column.getDescription(), column.getFollowCount(), column.isFollow()));
                }
                // The whole list is handed over at once, and it is empty when the backend returns
                // no columns.
                view.getRecommendDataSucceed(list);
            }

            @Override
            protected boolean isHideToast() {
                return true;
            }
        });
    }

    @Override
    public void focus(long id, boolean follow) {
        CommunityApi.getInstance().followColumns(id, follow).compose(Transformer.<ResponseBody>switchSchedulers()).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody responseBody) {
                // Only the id goes back, not the follow flag, so the view must flip that account's
                // state itself. The response body is never read.
                view.focusSucceed(id);
            }
        });
    }
}
