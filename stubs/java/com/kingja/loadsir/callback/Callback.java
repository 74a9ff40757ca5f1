/*
 * Stand-in for LoadSir's Callback, which no registry serves, written for this build: one state
 * view (loading, error, empty, ...) that a LoadService can show in place of its target. A tap on
 * the state view asks for a reload unless onReloadEvent consumes it.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of the state view. */
    protected abstract int onCreateView();

    /** Returns true when the tap is handled here and no reload is asked for. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates a new state view whose taps reach onReloadEvent, then the listener. */
    public View buildView(Context context, OnReloadListener onReloadListener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        return view;
    }
}
