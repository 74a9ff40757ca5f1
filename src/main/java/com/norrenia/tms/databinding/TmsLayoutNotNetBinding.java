/*
 * Binds the no-network view of a sub page, tms_layout_not_net, whose root is its only view.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;

/**
 * The whole layout is a single TextView, so the binding has no child fields and getRoot returns
 * that view.
 */
public final class TmsLayoutNotNetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TmsLayoutNotNetBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutNotNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutNotNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is done by addView below.
    View root = inflater.inflate(R.layout.tms_layout_not_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutNotNetBinding bind(@NonNull View rootView) {
    // There is no findViewById call here to fail, so a null root is caught explicitly instead of
    // as a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the inflated root to be a TextView; any other view class throws
    // ClassCastException.
    return new TmsLayoutNotNetBinding((TextView) rootView);
  }
}
