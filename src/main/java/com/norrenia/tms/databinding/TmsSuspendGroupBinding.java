/*
 * Binds a layout rooted in a TmsNestedCoordinatorLayout with three LinearLayout sections: top,
 * snap and bottom. inflate creates the tree and always passes it to bind. bind resolves all three
 * sections or throws with the missing ID, so no field of a returned binding is null.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsNestedCoordinatorLayout;

public final class TmsSuspendGroupBinding implements ViewBinding {
  @NonNull
  private final TmsNestedCoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearSnap;

  @NonNull
  public final LinearLayout linearTop;

  private TmsSuspendGroupBinding(@NonNull TmsNestedCoordinatorLayout rootView,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearSnap,
      @NonNull LinearLayout linearTop) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.linearSnap = linearSnap;
    this.linearTop = linearTop;
  }

  @Override
  @NonNull
  public TmsNestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsSuspendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsSuspendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is left to addView, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.tms_suspend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsSuspendGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run linear_bottom, then linear_snap, then linear_top. If both linear_snap and
    // linear_top are missing, only linear_snap is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_snap;
      LinearLayout linearSnap = rootView.findViewById(id);
      if (linearSnap == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      // The root must be a TmsNestedCoordinatorLayout; a root of another type throws
      // ClassCastException here.
      return new TmsSuspendGroupBinding((TmsNestedCoordinatorLayout) rootView, linearBottom,
          linearSnap, linearTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
