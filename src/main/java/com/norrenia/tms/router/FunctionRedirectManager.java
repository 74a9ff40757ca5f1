/*
 * Dispatches a function redirect, identified by its key string, to the matching screen or action;
 * some keys read optional JSON parameters from config. Each case does one of four things: calls a
 * route from RouteCenter, shows a dialog, finishes the current activity, or opens a web page built
 * from the mobile web base url inside a white-top-bar activity. Keys that need an account call
 * checkLogin first and stop without navigating when it returns false. Unknown keys match no case
 * and do nothing.
 */
package com.norrenia.tms.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.tms.R;
import com.norrenia.tms.ui.page.PageFactory;
import com.norrenia.tms.widgets.TmsSelectPublishDialog;
import com.znq.zbarcode.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionRedirectManager {

    /**
     * key must be non-null, because switching on a null String throws a NullPointerException.
     * config is parsed only for the two publish keys and is ignored by the rest.
     */
    public static void route(Context context, String key, String config) {
        switch (key) {
            // Casts context to Activity, so this key works only when route is called with an
            // Activity context.
            case "navigateBack": {
                ((Activity)context).finish();
            } break;
            case "search": {
                RouteCenter.searchRouter().goSearchActivity(context);
            } break;
            case "credits": {
                // When checkLogin returns false the case ends here; the else branch is the only
                // path to the integral screen.
                if (!AppUserManager.getInstance().checkLogin(context)) {
                    break;
                } else
                RouteCenter.userCenterRouter().goIntegralActivity(context);
            } break;
            case "user": {
                RouteCenter.userCenterRouter().goMyInfoFragment(context,true);
            }
            break;
            case "qrcode": {
                //扫码
                context.startActivity(new Intent(context, CaptureActivity.class));
            } break;
            case "message":
                if (!AppUserManager.getInstance().checkLogin(context)) {
                    break;
                }
                RouteCenter.messageCenterRouter().navigationMyMessageMainFragment(context);
                break;
            case "publishPaike": {
                try {
                    // config is a JSON object string. For example, {"id":42} publishes to 42,
                    // and {} or no config publishes to 0. Malformed JSON is caught and printed,
                    // and then nothing is opened.
                    JSONObject object = new JSONObject(TextUtils.isEmpty(config) ? "{}" : config);
                    if (object.has("id")) {
                        long id = object.getLong("id");
                        RouteCenter.procameraRouter().routePublish(context, id);
                    } else {
                        RouteCenter.procameraRouter().routePublish(context, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } break;
            case "publishBaoliao": {
                RouteCenter.cmsRouter().routeBaoLiao(context);
            } break;
            case "publishCommunity": {
                try {
                    // Uses the same id handling as publishPaike, but sends it to the service
                    // account publisher.
                    JSONObject object = new JSONObject(TextUtils.isEmpty(config) ? "{}" : config);
                    if (object.has("id")) {
                        long id = object.getLong("id");
                        RouteCenter.serviceAccountRouter().routePublish(context, id);
                    } else {
                        RouteCenter.serviceAccountRouter().routePublish(context, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } break;
            case "publish": {
                if (!AppUserManager.getInstance().checkLogin(context)) {
                    break;
                }
                new TmsSelectPublishDialog(context).show();
            } break;
            // These three keys match literal Chinese labels rather than identifiers, so a function
            // key must carry exactly this text to reach them.
            case "热点资讯": {
                RouteCenter.cmsRouter().routeHotNewsFragment(context, 0);
            } break;
            case "百姓问政": {
                //百姓问政
                RouteCenter.serviceAccountRouter().routeDaZhouWenzhengFragment(context, "");
            } break;
            case "新闻线索": {
                //线索
                RouteCenter.clueRouter().routeClueMainFragment(context, "");
            } break;
            case "今天买买": {
                if (!AppUserManager.getInstance().checkLogin(context)) {
                    break;
                }
                Account.UserBean user = AppUserManager.getInstance().getUser().getUser();

                // A null UserBean skips the phone prompt and goes straight to the shop. Only a
                // logged-in user whose phone number is empty sees the bind-phone dialog.
                if (user!=null &&TextUtils.isEmpty(user.getPhone_number())) {
                    // Reuses the pop_delete_notice layout and overrides its message and confirm
                    // label. Confirm opens the add-phone screen and then dismisses; cancel only
                    // dismisses.
                    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();

                    final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_delete_notice, null);
                    TextView noticeContent = contentView.findViewById(R.id.pop_notice_content);
                    TextView noticeCancel = contentView.findViewById(R.id.pop_notice_cancle);
                    TextView noticeSure = contentView.findViewById(R.id.pop_notice_sure);
                    noticeContent.setText("当前需要绑定手机号才能继续操作，确定继续?");
                    noticeSure.setText("确定");
                    dialog.setView(contentView);
                    dialog.show();

                    // Listeners are attached after show(). The lambdas capture the dialog and the
                    // context passed to route, so a click navigates from that same context.
                    noticeSure.setOnClickListener(v -> {
                        RouteCenter.userCenterRouter().routeAddPhoneFragment(context);
                        dialog.dismiss();
                    });
                    noticeCancel.setOnClickListener(v -> dialog.dismiss());

                } else {
                    RouteCenter.shoppingRouter().routeEshop(context, "商城");
                }
            } break;
            case "eshopSearch": {
                //搜索
                Fragment fragment = PageFactory.createLinkPage(AppApiManager.getInstance().getMobileWebUrl() + "/eshop/search");
                WhiteTopBarActRouter.routeAct(context,
                        TmsShareCanGoBackFragment.class.getName(),
                        "",
                        "",
                        fragment.getArguments());
            } break;
            case "eshopUserHome": {
                //个人购物中心
                if (!AppUserManager.getInstance().checkLogin(context)) {
                    break;
                }
                Fragment fragment = PageFactory.createLinkPage(AppApiManager.getInstance().getMobileWebUrl() + "/eshop/consumer");
                WhiteTopBarActRouter.routeAct(context,
                        TmsShareCanGoBackFragment.class.getName(),
                        "",
                        "",
                        fragment.getArguments());
            } break;
        }
    }
}
