/*
 * The daily-task screen's contract: what its presenter asks the backend for, and the callbacks
 * through which the answers come back to the screen.
 */
package com.norrenia.usercenter.ui.activity.daytask.contract;

import com.ds.http.exception.ApiException;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.cms.model.LasaDayTask;
import com.norrenia.usercenter.entity.DayTasksStatBean;

import java.util.List;

public interface DayTaskContract {

    interface View {
        void onError(ApiException e);

        void getContentDetailSuccessed(ContentCmsInfoEntry contentCmsInfoEntry);

        void getDayTaskSuccessed(List<LasaDayTask> lasaDayTasks);

        void getCurrentIntegralSuccessed(double integral);

        void getCurrentCoinSuccessed(long coin);

        void queryDayTasksStatSuccessed(DayTasksStatBean dayTasksStatBean);
    }

    interface Presenter {
        void getContentDetail(String code);

        void getCurrentIntegral();

        void getCurrentCoin();

        void getDayTask();

        void queryDayTasksStat();
    }
}
