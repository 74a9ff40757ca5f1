/*
 * Stand-in for the user center's sign-in web page, a screen that this repo names only by class:
 * like that page it signs the user in for today at the backend when it opens (which advances the
 * daily task "user_sign_in"), and it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.webfragment;

import android.os.Bundle;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.stubs.modules.StandInFragment;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;

public class SignInWebFragment extends StandInFragment {

    public interface SignInApi {
        @POST("public/users/current/sign-in")
        Observable<ResponseBody> signIn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxHttpUtils.createApi("usercenter", SignInApi.class).signIn()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                    }
                });
    }
}
