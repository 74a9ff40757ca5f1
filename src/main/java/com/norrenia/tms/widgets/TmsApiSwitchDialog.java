/*
 * Debug dialog that lets a user replace the API base address and the stored app id. It prefills
 * both fields and validates them on confirm. It then saves the URL through LocalChangeUrlHelper
 * and the app id in SPUtils under key, and asks for a restart; getDebugAppId reads that stored id
 * back.
 */
package com.norrenia.tms.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norrenia.core.global_config.api_config.LocalChangeUrlHelper;
import com.norrenia.core.utils.SPUtils;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.R;
import com.ds.http.manage.RxUrlManager;

import okhttp3.HttpUrl;

public class TmsApiSwitchDialog extends Dialog {

    private static final String key = "tms_debug_app_id";

    /**
     * Returns the app id saved by the confirm button, or the default passed to SPUtils when
     * nothing has been saved under key.
     */
    public static String getDebugAppId() {
        return SPUtils.get(key, "");
    }

    public TmsApiSwitchDialog(Context context) {
        super(context);
        setContentView(R.layout.tms_dialog_api_switch);
        EditText editApi = findViewById(R.id.edit_api);
        EditText editViewId = findViewById(R.id.edit_id);
        TextView btnCancel = findViewById(R.id.text_cancel);
        TextView btnConfirm = findViewById(R.id.text_confirm);
        editApi.setText(RxUrlManager.getInstance().getUrlByKey(""));
        editViewId.setText(RouteCenter.tmsRouter().getAppId());

        btnCancel.setOnClickListener(v -> cancel());

        btnConfirm.setOnClickListener(v -> {
            String api = editApi.getText().toString().trim();
            // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
            // so blank or malformed input stops here with a toast and nothing is saved.
            if (TextUtils.isEmpty(api) || HttpUrl.parse(api) == null) {
                ToastUtils.toastMsgFunction(context, "url地址不合法");
                return;
            }
            String appId = editViewId.getText().toString().trim();
            if (TextUtils.isEmpty(appId)) {
                ToastUtils.toastMsgFunction(context, "appId为空");
                return;
            }
            // The dialog is not dismissed after saving; only the toast reports success and asks
            // for a restart.
            LocalChangeUrlHelper.updateUrl(api);
            SPUtils.put(key, appId);
            ToastUtils.toastMsgFunction(context, "设置成功，请重启应用");
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (params != null) {
            // Attributes are changed after super.show() so they apply to the window being shown;
            // width is screen width minus 60dp, e.g. 1080px minus 180px at density 3 gives 900px.
            params.width = Util.getScreenWidth(getContext()) - Util.dp2px(getContext(),60.0F);
            getWindow().setAttributes(params);
        }
    }
}
