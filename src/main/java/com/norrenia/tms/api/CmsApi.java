/*
 * Declares the Retrofit endpoints of the CMS service that the TMS blocks call: liking a content
 * and taking the like back. Both answer the content's new like state, and the request is sent
 * only when the returned Observable is subscribed.
 */
package com.norrenia.tms.api;

import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CmsApi {

    static CmsApi getInstance() {
        return RxHttpUtils.createApi("cms", CmsApi.class);
    }

    /**
     * 内容点赞
     */
    @POST("public/contents/{content-id}/like")
    Observable<ResponseBody> like(@Path("content-id") long contentId);

    /**
     * 内容取消点赞
     */
    @POST("public/contents/{content-id}/cancel-like")
    Observable<ResponseBody> cancelLike(@Path("content-id") long contentId);
}
