/*
 * The "login" JavaScript object of the app's web pages, which window.DfsxNative calls: sign-in,
 * back, the user's token, share and pay. Its methods run on the web view's own thread and do
 * their work on the main thread; pay and the hint of having no page to go back to are left to the
 * page's fragment (LoginPayOuterProxy).
 */
package com.norrenia.core.common_components.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ds.datacolleciton.constant.Constants;
import com.just.library.AgentWeb;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareManager;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class LoginPayJsInterface {
    private final LoginPayOuterProxy proxy;
    private final WeakReference<Activity> activity;
    private final WeakReference<AgentWeb> agentWeb;

    public LoginPayJsInterface(LoginPayOuterProxy proxy, WeakReference<Activity> activity, WeakReference<AgentWeb> agentWeb) {
        this.proxy = proxy;
        this.activity = activity;
        this.agentWeb = agentWeb;
    }

    /**
     * Opens the sign-in when nobody is signed in; a sign-in tells the page again (login-ok).
     */
    @JavascriptInterface
    public void loginApp() {
        ThreadDispatchUtil.dispatch_to_main(() -> {
            Activity act = activity.get();
            if (act != null) {
                AppUserManager.getInstance().checkLogin(act);
            }
        });
    }

    /**
     * Goes back in the page's history, or hints that there is no page to go back to.
     */
    @JavascriptInterface
    public void back() {
        ThreadDispatchUtil.dispatch_to_main(() -> {
            AgentWeb web = agentWeb.get();
            WebView webView = web == null ? null : web.getWebCreator().get();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                proxy.backHint();
            }
        });
    }

    /**
     * Keeps the token that the page signed the user in with.
     */
    @JavascriptInterface
    public void setUserToken(String token) {
        ThreadDispatchUtil.dispatch_to_main(() -> AppUserManager.getInstance().setUser(AppUserManager.getInstance().getUser(), token));
    }

    /**
     * Shares {title, desc, link, imgUrl} to WeChat.
     */
    @JavascriptInterface
    public void share(String json) throws Exception {
        JSONObject object = JsonCreater.jsonParseString(json);
        ShareContent content = new ShareContent();
        content.title = object.optString("title");
        content.disc = object.optString("desc");
        content.url = object.optString("link");
        content.thumb = object.optString("imgUrl");
        ThreadDispatchUtil.dispatch_to_main(() -> {
            Activity act = activity.get();
            if (act != null) {
                ShareManager.share(act, Constants.SHARE.wechat, content);
            }
        });
    }

    /**
     * Pays the order of {js_func, order_sn}; js_func gets the outcome.
     */
    @JavascriptInterface
    public void thirdPay(String json) {
        ThreadDispatchUtil.dispatch_to_main(() -> proxy.thirdPay(json));
    }

    public interface LoginPayOuterProxy {
        void thirdPay(String json);

        void backHint();
    }
}
