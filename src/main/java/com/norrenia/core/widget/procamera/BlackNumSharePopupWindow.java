/*
 * The share sheet: a popup at the bottom of the window that shows what is shared (title and url),
 * the share targets once showShareLayout is called, and a delete action when setDeleteVisible
 * allows it. A target hands the content to the share library and closes the sheet; delete calls
 * the delete listener, if any.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ds.datacolleciton.constant.Constants;
import com.norrenia.core.R;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareManager;

public class BlackNumSharePopupWindow extends PopupWindow {
    private final View shareLayout;
    private final View deleteText;
    /** The module that asks for the share, kept for the share statistics (not in this build). */
    private Constants.MODULE module;

    public BlackNumSharePopupWindow(Context context, View.OnClickListener onDelete, ShareContent content, OnDismissListener onDismiss) {
        super(LayoutInflater.from(context).inflate(R.layout.core_popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(onDismiss);
        ((TextView) view.findViewById(R.id.core_share_text_title)).setText(content.title);
        ((TextView) view.findViewById(R.id.core_share_text_url)).setText(content.url);
        shareLayout = view.findViewById(R.id.core_share_layout);
        deleteText = view.findViewById(R.id.core_share_delete);
        int[] ids = {R.id.core_share_wechat, R.id.core_share_friendship, R.id.core_share_qq, R.id.core_share_weibo};
        Constants.SHARE[] targets = {Constants.SHARE.wechat, Constants.SHARE.friendship, Constants.SHARE.QQ, Constants.SHARE.weibo};
        for (int i = 0; i < ids.length; i++) {
            Constants.SHARE target = targets[i];
            view.findViewById(ids[i]).setOnClickListener(v -> {
                ShareManager.share(context, target, content);
                dismiss();
            });
        }
        deleteText.setOnClickListener(v -> {
            dismiss();
            if (onDelete != null) {
                onDelete.onClick(v);
            }
        });
        view.findViewById(R.id.core_share_cancel).setOnClickListener(v -> dismiss());
    }

    public void setModule(Constants.MODULE module) {
        this.module = module;
    }

    public void showShareLayout() {
        shareLayout.setVisibility(View.VISIBLE);
    }

    public void setDeleteVisible(boolean visible) {
        deleteText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the sheet at the bottom of anchor's window.
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
