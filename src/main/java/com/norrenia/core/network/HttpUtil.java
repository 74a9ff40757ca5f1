/*
 * Plain HTTP requests outside the Retrofit APIs, for a full url. doPost sends the parameters as a
 * JSON body, with the user's token when there is one, and hands the answer's text or the error
 * (the backend's error answer read as by ApiException) to the listener on the main thread. The
 * listener's tag is null.
 */
package com.norrenia.core.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norrenia.core.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public static void doPost(String url, HttpParameters parameters, String token, IHttpResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(() -> listener.onError(null, new ApiException("Not an http url: " + url)));
            return;
        }
        Request.Builder request = new Request.Builder().url(httpUrl).post(RequestBody.create(JSON, parameters.json.toString()));
        if (!TextUtils.isEmpty(token)) {
            request.header("Authorization", "Bearer " + token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(null, new ApiException(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try (Response answer = response) {
                    body = answer.body() == null ? "" : answer.body().string();
                }
                if (response.isSuccessful()) {
                    main.post(() -> listener.onComplete(null, body));
                } else {
                    com.ds.http.exception.ApiException error = ApiException.fromAnswer(response.code(), response.message(), body);
                    main.post(() -> listener.onError(null, new ApiException(error.getCode(), error.getMessage())));
                }
            }
        });
    }
}
