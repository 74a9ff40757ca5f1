/*
 * Stand-in for LoadSir's LoadSir, which no registry serves, written for this build: holds the
 * callbacks committed by the builder, and register wraps a view in a LoadLayout that can show
 * either that view or one of those callbacks.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static final LoadSir DEFAULT = new LoadSir();
    private List<Callback> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts a LoadLayout in the target's place in its parent (or, when it has none, returns it to
     * be added instead of the target) showing the target.
     */
    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, callbacks, onReloadListener);
    }

    public static class Builder {

        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the default ones for later registrations. */
        public void commit() {
            DEFAULT.callbacks = new ArrayList<>(callbacks);
        }
    }
}
