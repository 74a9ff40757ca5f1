/*
 * A red round count of the user's unread messages, for the header's message item and the
 * footer's user tab. While attached it asks the message center for the unread info and follows
 * its changes; with nothing unread it is hidden.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;

public class TmsBadgeView extends AppCompatTextView implements NoReadPushMessageChangeListener {

    public TmsBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F23030"));
        background.setCornerRadius(Util.dp2px(context, 8));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth(Util.dp2px(context, 15));
        setPadding(Util.dp2px(context, 4), 0, Util.dp2px(context, 4), 0);
        setVisibility(GONE);
    }

    private void setCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onNoReadPushMessageChange(NoReadPushMessage message) {
        setCount(message == null ? 0 : message.getNoReadCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMessagecenterService messageCenter = RouteCenter.messageCenterRouter();
        if (messageCenter == null) {
            return;
        }
        messageCenter.addNoReadPushMessageChangeListener(this);
        messageCenter.getNoReadMessageInfo(getContext(), false, new IDataCallBack<NoReadPushMessage>() {
            @Override
            public void onSuccess(NoReadPushMessage data) {
                onNoReadPushMessageChange(data);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (RouteCenter.messageCenterRouter() != null) {
            RouteCenter.messageCenterRouter().removeNoReadPushMessageChangeListener(this);
        }
    }
}
