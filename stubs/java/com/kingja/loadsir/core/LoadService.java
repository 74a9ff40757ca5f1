/*
 * Stand-in for LoadSir's LoadService, which no registry serves, written for this build: the
 * handle of one registered view, which switches its LoadLayout between the view and a callback.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent == null ? -1 : parent.indexOfChild(target);
        if (parent != null) {
            parent.removeViewAt(index);
        }
        loadLayout = new LoadLayout(target, callbacks, onReloadListener);
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the view of the callback of this class; it must have been committed to LoadSir. */
    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /** Shows the registered view again. */
    public void showSuccess() {
        loadLayout.showSuccess();
    }
}
