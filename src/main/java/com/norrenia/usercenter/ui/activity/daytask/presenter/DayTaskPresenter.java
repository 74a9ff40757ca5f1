/*
 * The daily-task screen's presenter: each request goes to the backend on the io scheduler and
 * its answer (or error) reaches the screen on the main thread, while the screen is attached.
 */
package com.norrenia.usercenter.ui.activity.daytask.presenter;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.ui.activity.daytask.contract.DayTaskContract;

import io.reactivex.Observable;

import java.util.function.BiConsumer;

/**
 * Every Presenter method pairs one backend call with the View callback that takes its answer, and
 * passes both to request.
 */
public class DayTaskPresenter extends BaseMvpPresenter<DayTaskContract.View> implements DayTaskContract.Presenter {

    @Override
    public void getContentDetail(String code) {
        // The notice is fetched by its code through the API nested in NoticeDetailFragment.
        request(NoticeDetailFragment.NoticeApi.getInstance().getNotice(code), DayTaskContract.View::getContentDetailSuccessed);
    }

    @Override
    public void getCurrentIntegral() {
        // The call emits a Double and the callback takes a double, so the method reference unboxes
        // it; the Long at the next call unboxes the same way.
        request(UserCenterApi.getInstance().getCurrentIntegral(), DayTaskContract.View::getCurrentIntegralSuccessed);
    }

    @Override
    public void getCurrentCoin() {
        request(UserCenterApi.getInstance().getCurrentCoin(), DayTaskContract.View::getCurrentCoinSuccessed);
    }

    @Override
    public void getDayTask() {
        request(UserCenterApi.getInstance().getDayTasks(), DayTaskContract.View::getDayTaskSuccessed);
    }

    @Override
    public void queryDayTasksStat() {
        request(UserCenterApi.getInstance().queryDayTasksStat(), DayTaskContract.View::queryDayTasksStatSuccessed);
    }

    /**
     * T ties the observable's element type to the callback's second parameter, so a call paired
     * with the wrong callback does not compile.
     */
    private <T> void request(Observable<T> call, BiConsumer<DayTaskContract.View, T> onAnswer) {
        call.compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                // Checked on each answer, as a reply can arrive after the screen has gone; the
                // subscription is not cancelled, so this check alone keeps the answer from a
                // missing view.
                if (mView != null) {
                    onAnswer.accept(mView, t);
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (mView != null) {
                    // Every request reports here, so this callback alone does not tell which call
                    // failed.
                    mView.onError(e);
                }
            }
        });
    }
}
