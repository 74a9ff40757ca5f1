/*
 * Declares the Retrofit endpoints of the user center that the daily-task screen and the credits
 * button read: the signed-in user's points and trade coins (bare numbers), the day's tasks with
 * their progress, and today's totals.
 */
package com.norrenia.usercenter.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.modulecommon.cms.model.LasaDayTask;
import com.norrenia.usercenter.entity.DayTasksStatBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface UserCenterApi {

    static UserCenterApi getInstance() {
        return RxHttpUtils.createApi("usercenter", UserCenterApi.class);
    }

    @GET("public/users/current/integral")
    Observable<Double> getCurrentIntegral();

    @GET("public/users/current/coins")
    Observable<Long> getCurrentCoin();

    @GET("public/users/current/day-tasks")
    Observable<List<LasaDayTask>> getDayTasks();

    @GET("public/users/current/day-tasks/stat")
    Observable<DayTasksStatBean> queryDayTasksStat();
}
