/*
 * Base of the app's fragments. It tracks when the fragment is visible to the user: resumed (a
 * host that caps a hidden tab's lifecycle at STARTED pauses it) and not hidden. The first time it
 * becomes visible lazyInit runs, then onVisible; onInvisible follows when it stops being visible.
 */
package com.norrenia.core.base.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Activity mActivity;
    private boolean visible;
    private boolean lazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setVisible(!hidden);
        }
    }

    private void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                lazyInit();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * Runs once, the first time the fragment is visible: the place to start loading its data.
     */
    protected void lazyInit() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
