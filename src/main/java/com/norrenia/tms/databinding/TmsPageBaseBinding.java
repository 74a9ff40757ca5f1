/*
 * Wraps a page whose layout root is a TmsBackgroundFrameLayout and whose child views are not
 * referenced, so the binding holds nothing but the root.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;

public final class TmsPageBaseBinding implements ViewBinding {
  @NonNull
  private final TmsBackgroundFrameLayout rootView;

  private TmsPageBaseBinding(@NonNull TmsBackgroundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TmsBackgroundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_page_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsPageBaseBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root. A non-null view of the wrong type fails instead with ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TmsPageBaseBinding((TmsBackgroundFrameLayout) rootView);
  }
}
