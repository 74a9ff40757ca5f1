/*
 * Builds the Retrofit proxies of the app's API interfaces (OkHttp, Gson through GsonUtils,
 * plain String answers as text, RxJava 2 Observables). The base url is not fixed when a proxy is
 * built: each request is sent to the url that RxUrlManager holds for the service key at that
 * moment, so a saved url applies to the next call, and with none saved the call fails. A request
 * carries the signed-in user's token (AppUserManager) as "Authorization: Bearer <token>", as
 * HttpUtil sends it; none when nobody is signed in. Every error of a returned Observable arrives as
 * an ApiException.
 */
package com.ds.http;

import com.ds.http.exception.ApiException;
import com.ds.http.manage.RxUrlManager;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.global_config.user_config.AppUserManager;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxHttpUtils {
    /**
     * Stands in for the base url while a request is built; replaced before it is sent.
     */
    private static final HttpUrl PLACEHOLDER_BASE = HttpUrl.get("http://base-url-placeholder.invalid/");

    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <T> T createApi(String serviceKey, Class<T> api) {
        Retrofit retrofit;
        synchronized (retrofits) {
            retrofit = retrofits.get(serviceKey);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(PLACEHOLDER_BASE)
                        .client(client.newBuilder().addInterceptor(chain -> chain.proceed(toServiceUrl(serviceKey, chain.request()))).build())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                        .addCallAdapterFactory(new ApiErrorCallAdapterFactory())
                        .build();
                retrofits.put(serviceKey, retrofit);
            }
        }
        return retrofit.create(api);
    }

    /**
     * The request moved from the placeholder base to the service key's current url, with the
     * signed-in user's token.
     */
    private static Request toServiceUrl(String serviceKey, Request request) throws IOException {
        String url = RxUrlManager.getInstance().getUrlByKey(serviceKey);
        HttpUrl base = HttpUrl.parse(url.endsWith("/") ? url : url + "/");
        if (base == null) {
            throw new IOException("No API url is set for service \"" + serviceKey + "\"");
        }
        String relative = request.url().toString().substring(PLACEHOLDER_BASE.toString().length());
        Request.Builder moved = request.newBuilder().url(base.resolve(relative));
        if (AppUserManager.getInstance().isLogin()) {
            moved.header("Authorization", "Bearer " + AppUserManager.getInstance().getCurrentToken());
        }
        return moved.build();
    }

    /**
     * Retrofit's RxJava 2 adapters, with the errors of an Observable turned into ApiExceptions.
     */
    private static final class ApiErrorCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

        @SuppressWarnings("unchecked")
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return ((Observable<?>) adapter.adapt(call)).onErrorResumeNext((Throwable t) -> Observable.error(ApiException.from(t)));
                }
            };
        }
    }
}
