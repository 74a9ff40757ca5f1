/*
 * Declares Retrofit endpoints for reading the current user's follow list and for following or
 * unfollowing a user by id. The follow flag travels as a bare JSON boolean body. The list request
 * is fixed at page 1 with size 500, so at most 500 entries come back.
 */
package com.norrenia.tms.api;

import com.norrenia.tms.model.UserFollowsBean;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GeneralApi {

    static GeneralApi getInstance() {
        return RxHttpUtils.createApi("", GeneralApi.class);
    }

    /**
     * 取得自己的关注用户列表
     */
    @GET("public/users/current/follows?page=1&size=500")
    Observable<UserFollowsBean> getUserFollows();


    /**
     * 关注/取消用户
     */
    @Headers("Content-Type:application/json")
    @POST("public/users/current/follow/{id}")
    Observable<ResponseBody> followUser(@Path("id") long id, @Body boolean follow);

}
