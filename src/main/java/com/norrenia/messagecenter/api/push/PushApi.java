/*
 * The message center's backend calls: submitting the push device id of the signed-in user, and
 * the user's unread message info.
 */
package com.norrenia.messagecenter.api.push;

import android.content.Context;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class PushApi {

    interface Api {
        @Headers("Content-Type:application/json")
        @POST("public/users/current/push-devices")
        Observable<ResponseBody> submitDeviceId(@Body Map<String, String> device);

        @GET("public/users/current/messages/no-read-info")
        Observable<NoReadPushMessage> getNoReadMessageInfo();
    }

    static Api api() {
        return RxHttpUtils.createApi("messagecenter", Api.class);
    }

    /**
     * Sends {"device_id", "device_type":"android"}; the answer reaches callback on the main thread.
     */
    public static void submitDeviceId(Context context, String deviceId, DataRequest.DataCallback<Void> callback) {
        Map<String, String> device = new HashMap<>();
        device.put("device_id", deviceId);
        device.put("device_type", "android");
        api().submitDeviceId(device)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        callback.onSuccess(false, null);
                    }

                    @Override
                    protected void onError(com.ds.http.exception.ApiException e) {
                        callback.onFail(new ApiException(e.getCode(), e.getMessage()));
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
