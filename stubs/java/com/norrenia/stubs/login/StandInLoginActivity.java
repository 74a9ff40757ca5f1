/*
 * Stand-in for the user center's sign-in screen, which is not in this repo: one button signs in
 * the user that the backend names (POST public/login answers that account and a new token),
 * stores it through AppUserManager.setUser and closes; a failure shows its message and stays.
 */
package com.norrenia.stubs.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ds.http.RxHttpUtils;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.ds.http.utils.GsonUtils;
import com.google.gson.JsonObject;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.model.Account;

import io.reactivex.Observable;
import retrofit2.http.POST;

public class StandInLoginActivity extends Activity {

    interface LoginApi {
        @POST("public/login")
        Observable<JsonObject> login();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView label = new TextView(this);
        label.setText("登录（替身）");
        Button button = new Button(this);
        button.setText("登录");
        button.setOnClickListener(v -> login(button));
        layout.addView(label);
        layout.addView(button);
        setContentView(layout);
    }

    private void login(Button button) {
        button.setEnabled(false);
        RxHttpUtils.createApi("", LoginApi.class).login()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject answer) {
                        AppUserManager.getInstance().setUser(GsonUtils.getGson().fromJson(answer, Account.class),
                                answer.get("token").getAsString());
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        button.setEnabled(true);
                    }
                });
    }
}
