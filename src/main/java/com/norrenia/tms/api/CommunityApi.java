/*
 * Declares the Retrofit endpoints of the community service: recommended columns, liking and
 * unliking threads and replies, favoriting a thread, following a column, and the like and favorite
 * state of several threads at once. Each method returns an RxJava Observable, and Retrofit sends
 * the request only when that Observable is subscribed.
 */
package com.norrenia.tms.api;

import com.norrenia.tms.model.CommunityColumn;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommunityApi {

    static CommunityApi getInstance() {
        // Returns the proxy that RxHttpUtils.createApi builds for the "community" service name.
        return RxHttpUtils.createApi("community", CommunityApi.class);
    }

    /**
     * 取得推荐的一个社区列表
     */
    @GET("public/columns/choice")
    Observable<List<CommunityColumn>> getRecommendColumns();

    /**
     * 社区帖子点赞
     */
    @POST("public/threads/{thread-id}/like")
    Observable<ResponseBody> topicLike(@Path("thread-id") long threadId);

    /**
     * 社区帖子取消点赞
     */
    @POST("public/threads/{thread-id}/cancel-attitude")
    Observable<ResponseBody> cancelTopicLike(@Path("thread-id") long threadId);

    /**
     * 社区回复点赞
     */
    @POST("public/replies/{reply-id}/like")
    Observable<ResponseBody> replyLike(@Path("reply-id") long replyId);

    /**
     * 社区回复取消点赞
     */
    @POST("public/replies/{reply-id}/cancel-attitude")
    Observable<ResponseBody> cancelReplyLike(@Path("reply-id") long replyId);

    /**
     * The checked flag is sent as a bare JSON boolean body, and the header marks it as JSON;
     * followColumns uses the same scheme.
     */
    @Headers("Content-Type:application/json")
    @POST("public/threads/{thread-id}/favor")
    Observable<ResponseBody> topicCollect(@Path("thread-id") long threadId, @Body boolean isChecked);

    /**
     * 用户关注/取消社区
     */
    @Headers("Content-Type:application/json")
    @POST("public/user/current/{column-id}/follow")
    Observable<ResponseBody> followColumns(@Path("column-id") long columnId, @Body boolean follow);

    /**
     * 取得多条帖子的点赞收藏状态
     *
     * @param ids 帖子id，如：4554,1125,852
     */
    @GET("public/threads/multi/{ids}/user-operations")
    Observable<String> getUserOperations(@Path("ids") String ids);

}
