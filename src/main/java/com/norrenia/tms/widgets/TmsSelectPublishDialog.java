/*
 * The publish choice of the "publish" function: paike, baoliao (news tip) or community post. A
 * choice closes the dialog and opens that publisher through its function key, with no target id.
 */
package com.norrenia.tms.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norrenia.tms.R;
import com.norrenia.tms.router.FunctionRedirectManager;

public class TmsSelectPublishDialog extends Dialog {

    public TmsSelectPublishDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tms_dialog_select_publish);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tms_publish_paike).setOnClickListener(v -> choose("publishPaike"));
        findViewById(R.id.tms_publish_baoliao).setOnClickListener(v -> choose("publishBaoliao"));
        findViewById(R.id.tms_publish_community).setOnClickListener(v -> choose("publishCommunity"));
        findViewById(R.id.tms_publish_cancel).setOnClickListener(v -> dismiss());
    }

    private void choose(String key) {
        dismiss();
        FunctionRedirectManager.route(getContext(), key, "{}");
    }
}
