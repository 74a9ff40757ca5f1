/*
 * Presenter that loads a live program's image-text messages, sends a like for one message and
 * loads the image-text configuration, each through the API from LiveApiHelper. Every request is
 * composed with switchSchedulers and subscribed with a CommonObserver that hands the result to the
 * attached view in mView. Only the list request also passes through CacheTransformer. The view has
 * to be attached before a response arrives, because the callbacks use mView directly.
 */
package com.norrenia.lzcms.liveroom.ui.persenter;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.lzcms.liveroom.api.LiveApiHelper;
import com.norrenia.lzcms.liveroom.entity.ImageTextConfigBean;
import com.norrenia.lzcms.liveroom.entity.ImageTextMessage;
import com.norrenia.lzcms.liveroom.ui.contract.ImageTextMessagesContract;
import com.ds.cache.CacheTransformer;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class ImageTextMessagesPresenter extends BaseMvpPresenter<ImageTextMessagesContract.View> implements ImageTextMessagesContract.Presenter {


    @Override
    public void getImageTextMessagesList(String programId, long version, Map<String, Object> params) {
        // The cache key is programId, version and params.toString() joined as plain text, so
        // programId "12", version 3 and params {page=1} give "12_3{page=1}". The TypeToken supplies
        // the generic list type for the cached data.
        LiveApiHelper.getLiveApi().getImageTextMessagesList(programId, version, params).compose(
                CacheTransformer.<ArrayList<ImageTextMessage>>transformer(programId + "_" + version + params.toString(), new TypeToken<ArrayList<ImageTextMessage>>() {
                }.getType())).compose(Transformer.<ArrayList<ImageTextMessage>>switchSchedulers()).subscribe(new CommonObserver<ArrayList<ImageTextMessage>>() {

            @Override
            protected void onSuccess(ArrayList<ImageTextMessage> result) {
                mView.getImageTextMessagesList(result);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Both the list request and the like request report failures with code 1, so the
                // view can't tell them apart by code.
                mView.onError(1, e);
            }
        });

    }

    @Override
    public void getImageTextMessagesLike(String programId, long version, long messageId) {
        // Only switchSchedulers is composed here and no cache transformer, so each like request
        // goes to the network.
        LiveApiHelper.getLiveApi().getImageTextMessagesLike(programId, version, messageId).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String result) {
                mView.getImageTextMessagesLike(result);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                mView.onError(1, e);
            }
        });

    }
    @Override
    public void getImageTextConfig(String channalId,long programId) {

        LiveApiHelper.getLiveApi().getImageTextConfig(channalId,programId).compose(Transformer.<ImageTextConfigBean>switchSchedulers()).subscribe(new CommonObserver<ImageTextConfigBean>() {
            @Override
            protected void onSuccess(ImageTextConfigBean result) {
                mView.getImageTextConfig(result);
            }

            @Override
            protected void onError(ApiException e) {
                // A failed config load only reaches CommonObserver's default handling; the view
                // never gets an onError call for it.
                super.onError(e);

            }
        });
    }
}
