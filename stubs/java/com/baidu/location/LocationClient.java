/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry serves, written for this
 * build. There is no positioning here: start() asks the backend stand-in at the app's API url for
 * the fix of its data (GET public/location, stubs/server/data/location/fix.json) and delivers it
 * on the main thread to the registered listeners, or a fix of type TypeServerError when there is
 * none. stop() drops a fix that has not arrived yet.
 */
package com.baidu.location;

import android.content.Context;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;

public class LocationClient {

    interface FixApi {
        @GET("public/location")
        Observable<BDLocation> getFix();
    }

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private Disposable request;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    private boolean isStarted() {
        return request != null;
    }

    public void start() {
        if (isStarted()) {
            return;
        }
        request = RxHttpUtils.createApi("", FixApi.class).getFix()
                .compose(Transformer.switchSchedulers())
                .subscribe(this::deliver, e -> {
                    BDLocation failed = new BDLocation();
                    failed.setLocType(BDLocation.TypeServerError);
                    deliver(failed);
                });
    }

    public void stop() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    private void deliver(BDLocation location) {
        request = null;
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
