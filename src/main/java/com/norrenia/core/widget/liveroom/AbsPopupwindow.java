/*
 * Base of the full-window popups: the constructor inflates getPopupwindowLayoutId, hands the view
 * to onInitWindowView (so the subclass's constructor body can use what that bound) and sets the
 * animation style. show puts the popup over the window of the given view.
 */
package com.norrenia.core.widget.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class AbsPopupwindow extends PopupWindow {
    protected Context context;

    public AbsPopupwindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(getPopupwindowLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(getPopAnimationStyle());
        onInitWindowView(contentView);
    }

    protected abstract int getPopupwindowLayoutId();

    protected abstract int getPopAnimationStyle();

    protected abstract void onInitWindowView(View contentView);

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
