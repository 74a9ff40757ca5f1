/*
 * Stand-in for LoadSir's LoadLayout, which no registry serves, written for this build: the frame
 * that takes a registered view's place and shows either that view or the view of one callback
 * over it (the registered view is then hidden but kept).
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadLayout extends FrameLayout {

    private final View successView;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private View callbackView;

    LoadLayout(View successView, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(successView.getContext());
        this.successView = successView;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showCallback(Class<? extends Callback> type) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == type) {
                removeCallbackView();
                callbackView = callback.buildView(getContext(), onReloadListener);
                addView(callbackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                successView.setVisibility(INVISIBLE);
                return;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " is not committed to LoadSir");
    }

    void showSuccess() {
        removeCallbackView();
        successView.setVisibility(VISIBLE);
    }

    private void removeCallbackView() {
        if (callbackView != null) {
            removeView(callbackView);
            callbackView = null;
        }
    }
}
