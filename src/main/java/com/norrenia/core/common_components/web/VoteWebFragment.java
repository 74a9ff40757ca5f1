/*
 * Hosts a web page in an embedded WebView and bridges it to native location, QR scanning, share
 * menu, navigation, login and payment. Two JavaScript objects are registered: "AndroidNative" and
 * "login". Once a page finishes loading, a window.DfsxNative object is injected that forwards to
 * "login", but only for pages on the app's own web host or its safe domains. Most bridge calls
 * answer by loading a "javascript:" URL that calls the function named in the request's js_func
 * field. Location requests are answered at once from the app-wide address model, or later from
 * onLocateSuccess once a fix arrives.
 */
package com.norrenia.core.common_components.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.location.OnLocationListener;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.AndroidUtil;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.payinntegration.business.AbsPay;
import com.norrenia.payinntegration.business.PayFactory;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.ds.analysis.util.SecretUtil;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.just.library.AgentWeb;
import com.znq.zbarcode.CaptureActivity;
import com.znq.zbarcode.utils.CaptureScanListener;
import com.znq.zbarcode.utils.CaptureScanListenerHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteWebFragment extends BaseAndroidWebFragment implements OnLocationListener, LoginPayJsInterface.LoginPayOuterProxy {
    /**
     * Subscription to RxBus login broadcasts, created in onViewCreated and disposed in
     * onDestroyView so the closure does not outlive the view.
     */
    private Disposable logSub;
    /**
     * Created lazily by scanQRCode, cleared after a successful scan so the next scan gets a fresh
     * callback, and cancelled in onDestroyView.
     */
    private CaptureScanListenerHandle scanListenerHandle;
    /**
     * Request JSON from the latest getCurrentLocation call, kept so onLocateSuccess can answer it
     * after an asynchronous fix; it is never cleared, so every later fix answers it again.
     */
    private String locationJsonStr;
    /**
     * Same role as locationJsonStr, but for getDescCurrentLocation, whose answer is the encrypted
     * address string.
     */
    private String descLocationJsonStr;

    /**
     * Static, so one value is shared by every instance; thirdPay installs defaultPayListener only
     * when this is null or already a DefaultPayListener, so a listener set from outside wins for
     * one payment, after which it is reset to null.
     */
    public static AbsPay.OnPayListener onPayListener;
    private DefaultPayListener defaultPayListener = new DefaultPayListener();
    /**
     * Keeps login broadcasts from injecting script before the first page has finished loading;
     * onWebPageFinished sets it and injects anyway.
     */
    private boolean isWebLoadFinish;
    /**
     * Static flag: when true the hosting activity finishes after any pay success or failure.
     */
    public static boolean closedAfterPay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initRegister() {
        // Only the login-ok action is handled, and only after a page has loaded, so the page gets
        // a DfsxNative with the new isLogin value and token.
        logSub = RxBus.getInstance()
                .toObserverable(Intent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) {
                        if (TextUtils.equals("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION", intent.getAction())) {
                            if (isWebLoadFinish) {
                                loadLoginInfoJS();
                            }
                        }
                    }
                });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset before subscribing, so a broadcast that arrives before the first onWebPageFinished
        // is ignored rather than injected into a page still loading.
        isWebLoadFinish = false;
        initRegister();
        // The names become JS globals; the DfsxNative functions built in loadLoginInfoJS call
        // window.login, so renaming "login" breaks them.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidNative", new MyJavascriptInterface(this.getContext()))
                .addJavaObject("login", new LoginPayJsInterface(this, new WeakReference<>(getActivity()), new WeakReference<>(mAgentWeb)));

    }

    public AgentWeb getAgentWeb() {
        return this.mAgentWeb;
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
        isWebLoadFinish = true;
        // Runs on every finished page, so each navigation within the WebView gets the object
        // again.
        loadLoginInfoJS();
    }

    /**
     * Injection needs a non-empty current URL that starts with the base mobile web URL plus "/" or
     * passes checkInSafeDomains; the trailing slash keeps a host whose name merely begins with the
     * base URL's text from matching.
     */
    private void loadLoginInfoJS() {
        // A null agent gives a null URL, and TextUtils.isEmpty covers that case as well as an
        // empty one.
        String url = mAgentWeb == null ? null : mAgentWeb.getWebCreator().get().getUrl();
        if (!TextUtils.isEmpty(url) && (url.startsWith(AppApiManager.getInstance().getBaseMobileWebUrl() + "/") || AppApiManager.getInstance().checkInSafeDomains(url))) {

            // The token and version code are put between single quotes as they are; isLogin is
            // written as a bare JS boolean.
            String js = "javascript:" +
                    "window.DfsxNative=" +
                    "{" +
                    "platform:'android'," +
                    "version:'" + AndroidUtil.getAppVersionCode(getContext()) + "'," +
                    "isLogin: " + AppUserManager.getInstance().isLogin() + "," +
                    "userToken:'" + AppUserManager.getInstance().getCurrentToken() + "'," +
                    "login: function () {" +
                    "  window.login.loginApp()" +
                    "} ," +
                    "back: function() {" +
                    " window.login.back()" +
                    "} ," +
                    "setUserToken: function(token) {" +
                    "window.login.setUserToken(token)" +
                    "} ," +
                    "wechatShareApp:function (obj) {" +
                    "window.login.share(obj)" +
                    "}," +
                    "thirdPay:function (obj) {" +
                    "window.login.thirdPay(obj)" +
                    "}" +
                    "};";
            Log.e("TAG", "JS == window.DfsxNative injected");
            if (mAgentWeb != null) {
                mAgentWeb.getLoader().loadUrl(js);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (logSub != null) {
            logSub.dispose();
        }
        try {
            // Location is never started on the QIANNAN or YAAN builds (see locationAction), so it
            // is not stopped there either; any exception here is only printed so the rest of
            // teardown still runs.
            if (AppBuildManager.getInstance().getBuildApk() != BuildApk.QIANNAN &&
                    AppBuildManager.getInstance().getBuildApk() != BuildApk.YAAN) {
                LocationManager.getInstance().unlocate(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (scanListenerHandle != null) {
            scanListenerHandle.cancel();
        }
    }


    @Override
    public void thirdPay(String val) {
        // The request JSON gives the order number and, in jsFunc, the name of the page's result
        // callback.
        WebPayModel webPayModel = new Gson().fromJson(val, WebPayModel.class);
        String jsCallbackFunc = webPayModel.getJsFunc();//支付回调结果
        if (onPayListener == null || onPayListener instanceof DefaultPayListener) {

            defaultPayListener.setJsCallback(jsCallbackFunc);
            onPayListener = defaultPayListener;
        }
        // The static listener is read into a local before the asynchronous work, so a later
        // reassignment of onPayListener cannot redirect this payment's result.
        AbsPay.OnPayListener payListener = onPayListener;

        // Type 1001 matches the only type getPayInfo handles; the wrapper forwards the result,
        // clears the static listener and finishes the activity if closedAfterPay is set.
        AbsPay absPay = PayFactory.createPay(getActivity(), 1001, webPayModel.getOrderSn(), new AbsPay.OnPayListener() {

            @Override
            public void onPaySucceed(String transactionId) {
                payListener.onPaySucceed(transactionId);
                onPayListener = null;
                if (closedAfterPay && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPayFailed(int errCode, String errMsg, String localizedMessage) {
                payListener.onPayFailed(errCode, errMsg, localizedMessage);
                onPayListener = null;
                if (closedAfterPay && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        getPayInfo(1001, webPayModel.getOrderSn(), new IHttpResponseListener() {
            @Override
            public void onComplete(Object model, String orgJson) {
                // Builds other than PENGSHAN always pass the raw server JSON to the pay object;
                // PENGSHAN sends a non-empty pay_request that is not the text "null" to innerPay
                // instead.
                if (AppBuildManager.getInstance().getBuildApk() != BuildApk.PENGSHAN) {
                    absPay.pay(orgJson);
                } else {
                    try {
                        JSONObject result = JsonCreater.jsonParseString(orgJson);
                        if (result != null) {
                            try {
                                // getString throws when pay_request is missing; the exception is
                                // only printed, so no payment starts and no result reaches the
                                // page.
                                String pay_request = result.getString("pay_request");
                                if (pay_request != null && !pay_request.isEmpty() && !pay_request.equals("null")) {
                                    innerPay(pay_request);
                                } else {
                                    absPay.pay(orgJson);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object model, ApiException error) {
                // Clearing the static listener lets the next thirdPay install the default listener
                // again; the page's callback gets no result here, only the user sees a toast.
                onPayListener = null;
                ToastUtils.toastApiexceFunction(getActivity(), error);
            }
        });
    }


    /**
     * Only payType 1001 does anything: it posts {"order_sn": orderSn} to the portal server's
     * wechat-app-pay path with the current user token; any other type never calls the listener
     * back.
     */
    public void getPayInfo(int payType, String orderSn, IHttpResponseListener listener) {
        //1001 微信
        if (payType == 1001) {
            String url = AppApiManager.getInstance().getPotrtServerUrl() + "/public/users/current/wechat-app-pay";
            JSONObject data = new JSONObject();
            try {
                data.put("order_sn", orderSn);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError(null, new ApiException(e.getMessage()));
            }
            HttpParameters parameters = new HttpParameters(data);
            HttpUtil.doPost(url, parameters, AppUserManager.getInstance().getCurrentToken(), listener);
        }
    }

    //判断webview是否有导航栏
    protected boolean webViewHasNavigationBar() {
        //自定义扩展判断是否有导航栏
        return getActivity() instanceof WhiteTopBarActivity;
    }

    //判断webview是否有处于内嵌模式（不需要显示导航栏）
    protected boolean webViewIsEmbedMode() {
        // Reported to JS through isEmbedMode; subclasses may override it to turn embed mode on.
        return false;
    }

    //提供有关设备的APP信息
    //提供页面跳转接口
    public class MyJavascriptInterface {

        /**
         * Context captured at construction and used only to route new screens in redirectUrl.
         */
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getScheme() {
            return getResources().getString(R.string.web_start_app_scheme);
        }

        @JavascriptInterface
        public String getApiAddress() {
            // Returns an empty string instead of null while settings are not loaded, so the page
            // always receives a string.
            PublicSettingsModel publicSettingsModel = AppApiManager.getInstance().getmSession().getSettingsModel();
            if (publicSettingsModel != null) {
                return publicSettingsModel.getApiAddress();
            } else {
                return "";
            }

        }

        /**
         * Opens the URL in a new WhiteTopBar activity that hosts a CanGoBackWebFragment; the URL
         * is passed under the BaseAndroidWebFragment_web_url key.
         */
        @JavascriptInterface
        public void redirectUrl(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("BaseAndroidWebFragment_web_url", url);
            WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), "", "", bundle);
        }

        @JavascriptInterface
        public void getTodayRunData(String jsonStr) throws Exception {
            try {
                // The callback is always given 0; any parse error, such as a missing js_func, is
                // rethrown wrapped.
                String funcStr = JsonCreater.jsonParseString(jsonStr).getString("js_func");

                mAgentWeb.getLoader().loadUrl(("javascript:") + funcStr + "(0)");
            } catch (Exception e) {
                throw new Exception(e);
            }
        }

        @JavascriptInterface
        public void getCurrentLocation(String jsonStr) throws Exception {
            Log.d("TAG", "jsonStrLocation  == " + jsonStr);
            locationJsonStr = jsonStr;
            // The request is stored before the check so that an asynchronous fix can still answer
            // it.
            checkLocationPermission(jsonStr);
        }

        @JavascriptInterface
        public void getDescCurrentLocation(String jsonStr) throws Exception {
            Log.d("TAG", "jsonStrDESCLocation  == " + jsonStr);
            descLocationJsonStr = jsonStr;
            // Same decision as checkLocationPermission: no permission, or permission but no cached
            // address, starts locating; otherwise the cached address is sent encrypted right away.
            if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                locationAction();
            } else {
                if (CoreApp.getInstance().addressModel == null) {
                    locationAction();
                } else {
                    setDESCLocationJS(jsonStr);
                }
            }
        }

        //扫描二维码
        @JavascriptInterface
        public void scanQRCode(String jsonStr) throws Exception {
            Log.d("TAG", "scanQRCode  == " + jsonStr);
            // An existing handle is reused, and its listener closes over the jsonStr of the call
            // that created it, so the callback named in that first request is the one answered.
            if (scanListenerHandle == null) {
                scanListenerHandle = new CaptureScanListenerHandle(new CaptureScanListener() {
                    @Override
                    public void onScanSuccess(String scanStr) {
                        try {
                            JSONObject resultObject = new JSONObject();
                            resultObject.put("resultStr", scanStr);
                            JSONObject jsonObject = JsonCreater.jsonParseString(jsonStr);
                            try {
                                String funcStr = jsonObject.getString("js_func");
                                //回调
                                mAgentWeb.getLoader().loadUrl(("javascript:") + funcStr + "(" + resultObject + ")");
                                // Cleared only on success, so the next scan request builds a new
                                // handle bound to its own js_func.
                                scanListenerHandle = null;
                            } catch (Exception e) {
                                throw new Exception(e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The scanner screen is started on every call, whether or not a handle already
            // existed.
            startActivity(new Intent(getActivity(), CaptureActivity.class));
        }

        //显示分享菜单
        @JavascriptInterface
        public void showShareMenu() {
            // JavascriptInterface methods run on a WebView background thread, so the top bar is
            // changed on the main thread.
            ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                @Override
                public void run() {
                    // Does nothing unless the host is a WhiteTopBarActivity; a default right-hand
                    // text is set first if the bar has none, then it is shown.
                    if (activity != null && activity instanceof WhiteTopBarActivity) {
                        WhiteTopBarActivity whiteTopBarActivity = (WhiteTopBarActivity) activity;
                        if (!whiteTopBarActivity.rightTextHasContent()) {
                            whiteTopBarActivity.setDefaultImageRightText();
                        }
                        TextView textView = whiteTopBarActivity.getTopBarRightText();
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }

        //隐藏分享菜单
        @JavascriptInterface
        public void hideShareMenu() {
            ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && activity instanceof WhiteTopBarActivity) {
                        WhiteTopBarActivity whiteTopBarActivity = (WhiteTopBarActivity) activity;
                        TextView textView = whiteTopBarActivity.getTopBarRightText();
                        if (textView != null) {
                            // INVISIBLE rather than GONE keeps the bar's layout unchanged when the
                            // menu is hidden.
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        //更新分享数据
        @JavascriptInterface
        public void updateShareData(String jsStr) throws Exception {
            Log.d("TAG", "updateShareData  == " + jsStr);
            // An empty string or exactly "{}" clears the share data; anything else must parse as
            // JSON.
            if (TextUtils.isEmpty(jsStr) || jsStr.equals("{}")) {
                clearJSShareContent();
            } else {
                JSONObject jsonObject = JsonCreater.jsonParseString(jsStr);
                //更新分享内容
                try {
                    // All four keys, title, desc, link and imgUrl, are required; if one is missing
                    // the error is logged and the existing share content is left unchanged. The
                    // page's desc maps to the disc field.
                    ShareContent shareContent = new ShareContent();
                    shareContent.title = jsonObject.getString("title");
                    shareContent.disc = jsonObject.getString("desc");
                    shareContent.url = jsonObject.getString("link");
                    shareContent.thumb = jsonObject.getString("imgUrl");
                    updateJSShareContent(shareContent);
                } catch (Exception e) {
                    Log.d("TAG", "updateShareData error == " + e.getMessage());
                }
            }
        }

        //判断webview是否有导航栏
        @JavascriptInterface
        public boolean hasNavigationBar() {
            return webViewHasNavigationBar();
        }

        //判断webview是否有处于内嵌模式（不需要显示导航栏）
        @JavascriptInterface
        public boolean isEmbedMode() {
            return webViewIsEmbedMode();
        }

        @JavascriptInterface
        public void closeWindow() {
            getActivity().finish();
        }

    }


    /**
     * Empty hook that receives PENGSHAN pay_request strings; as a public method, a subclass can
     * override it.
     */
    public void innerPay(String val) {

    }


    /**
     * With no activity the permission check is skipped and the cached-address branch decides;
     * without permission, or with no cached address, a fix is requested and onLocateSuccess
     * answers later.
     */
    public void checkLocationPermission(String jsonStr) {
        if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationAction();
        } else {
            if (CoreApp.getInstance().addressModel == null) {
                locationAction();
            } else {
                setLocationJS(jsonStr);
            }
        }
    }

    public void locationAction() {
        // On the QIANNAN and YAAN builds nothing happens, so pending location requests get no
        // answer there.
        if (AppBuildManager.getInstance().getBuildApk() != BuildApk.QIANNAN && AppBuildManager.getInstance().getBuildApk() != BuildApk.YAAN) {
            // Permission is requested through the application context; on grant this fragment
            // becomes the listener for onLocateSuccess or onLocateFail, and a denial is ignored,
            // leaving the page's callback unanswered.
            LocationManager.getInstance().openLocal(CoreApp.getAppInstance().getApplicationContext(), new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    LocationManager.getInstance().locate(VoteWebFragment.this);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            });
        }

    }

    //设置定位JS
    public void setLocationJS(String jsonStr) {
        try {
            // Sent as {} when no address is cached; otherwise, for js_func "onLoc", the page runs
            // javascript:onLoc({"lat":..,"lng":..,"address":".."}).
            JSONObject resultObject = new JSONObject();
            if (CoreApp.getInstance().addressModel != null) {
                resultObject.put("lat", CoreApp.getInstance().addressModel.getLatitude());
                resultObject.put("lng", CoreApp.getInstance().addressModel.getLongitude());
                resultObject.put("address", CoreApp.getInstance().addressModel.getAddress());
            }
            JSONObject jsonObject = JsonCreater.jsonParseString(jsonStr);
            try {
                String funcStr = jsonObject.getString("js_func");
                //回调
                mAgentWeb.getLoader().loadUrl(("javascript:") + funcStr + "(" + resultObject + ")");
            } catch (Exception e) {
                // A missing js_func is wrapped and rethrown to the outer catch, where it is only
                // printed, so the page gets no callback.
                throw new Exception(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置加密后的定位JS
    public void setDESCLocationJS(String jsonStr) {
        try {
            String location = "";
            if (CoreApp.getInstance().addressModel != null) {
                CoreApp.getInstance().addressModel.getAddress();
                // Province, city, district, street and street number are joined with no separator,
                // then ",token" is added when a token exists, and the whole string is encrypted
                // with SecretUtil.
                location = CoreApp.getInstance().addressModel.getProvince() + CoreApp.getInstance().addressModel.getCity() + CoreApp.getInstance().addressModel.getDistrict() +
                        CoreApp.getInstance().addressModel.getStreet() + CoreApp.getInstance().addressModel.getStreetNumber();
                if (!TextUtils.isEmpty(AppUserManager.getInstance().getCurrentToken())) {
                    location = location + "," + AppUserManager.getInstance().getCurrentToken();

                }
                location = SecretUtil.encrypt(location);

            }
            JSONObject jsonObject = JsonCreater.jsonParseString(jsonStr);
            try {
                String funcStr = jsonObject.getString("js_func");
                //回调
                mAgentWeb.getLoader().loadUrl(("javascript:") + funcStr + "('" + location + "')");
            } catch (Exception e) {
                throw new Exception(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定位成功
    @Override
    public void onLocateSuccess(BDLocation result) {
        // Stopped at the first fix, so each locationAction yields at most one update.
        LocationManager.getInstance().unlocate(this);
        String address = result.getAddrStr();
        double latitude = result.getLatitude();
        double longitude = result.getLongitude();
        //存储地址信息
        if (CoreApp.getInstance().addressModel == null) {
            // The shared model is created on the first fix, and later fixes overwrite its fields,
            // so other screens reading CoreApp see the newest address.
            CoreApp.getInstance().addressModel = new AddressModel();
        }
        CoreApp.getInstance().addressModel.setAddress(address);
        CoreApp.getInstance().addressModel.setLatitude(latitude);
        CoreApp.getInstance().addressModel.setLongitude(longitude);
        CoreApp.getInstance().addressModel.setProvince(result.getProvince());
        CoreApp.getInstance().addressModel.setCity(result.getCity());
        CoreApp.getInstance().addressModel.setDistrict(result.getDistrict());
        CoreApp.getInstance().addressModel.setStreet(result.getStreet());
        CoreApp.getInstance().addressModel.setStreetNumber(result.getStreetNumber());

        if (CoreApp.getInstance().addressModel == null) {
            locationAction();
        } else {
            // Both kinds of pending request are answered from the fix just stored; the request
            // fields stay set, so a later fix answers them again.
            if (!TextUtils.isEmpty(locationJsonStr)) {
                setLocationJS(locationJsonStr);
            }
            if (!TextUtils.isEmpty(descLocationJsonStr)) {
                setDESCLocationJS(descLocationJsonStr);
            }
        }
    }

    //定位失败
    @Override
    public void onLocateFail(int code) {
        // On failure location is only stopped; pending requests are not answered.
        LocationManager.getInstance().unlocate(this);

    }

    /**
     * Callback required by LoginPayOuterProxy; nothing is done here.
     */
    @Override
    public void backHint() {

    }


    //根据JS主动更新H5分享数据
    public void updateJSShareContent(ShareContent shareContent) {

    }

    //根据JS清空H5分享数据
    public void clearJSShareContent() {

    }


    /**
     * Default route for a payment result: it calls the page function whose name thirdPay set
     * through setJsCallback.
     */
    private class DefaultPayListener implements AbsPay.OnPayListener {
        private String jsCallback;

        public void setJsCallback(String jsCallback) {
            this.jsCallback = jsCallback;
        }

        @Override
        public void onPaySucceed(String transactionId) {
            // For jsCallback "payDone" the page runs javascript:payDone(true); the transaction id
            // is not passed on.
            mAgentWeb.getLoader().loadUrl(("javascript:") + jsCallback + "(" + true + ")");
        }

        @Override
        public void onPayFailed(int errCode, String errMsg, String localizedMessage) {
            // -2 means the user cancelled the payment
            if (errCode == -2)
                localizedMessage = "支付取消";
            // For jsCallback "payDone" the page runs payDone(false,'message'); an errCode of -2
            // replaces the message with a fixed cancel text, and the message goes inside single
            // quotes as it is.
            mAgentWeb.getLoader().loadUrl(("javascript:") + jsCallback + "(" + false + ",'" + localizedMessage + "'" + ")");
        }
    }
}
