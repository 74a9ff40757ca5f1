/*
 * Declares the Retrofit endpoints of the TMS pages: the app's main settings (the preview version
 * while preview is on), a page by id, a block group by id, and the next page of a block's
 * contents after the sort value of the last one shown, answered as a JSON array text.
 */
package com.norrenia.tms.api;

import com.norrenia.tms.model.MainSettingsModel;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TmsApi {

    static TmsApi getInstance() {
        return RxHttpUtils.createApi("", TmsApi.class);
    }

    @GET("public/tms/main_settings")
    Observable<MainSettingsModel> getMainSettings(@Query("preview") boolean preview);

    @GET("public/tms/pages/{id}")
    Observable<PageModel> getPage(@Path("id") long id);

    @GET("public/tms/block_groups/{id}")
    Observable<BlockGroupRedirect.Data> getBlockGroup(@Path("id") long id);

    /**
     * Up to size contents of the block that follow the one whose sort value is sortValue.
     */
    @GET("public/tms/blocks/{id}/contents")
    Observable<String> getBlockContents(@Path("id") long blockId, @Query("sort_value") String sortValue, @Query("size") int size);
}
