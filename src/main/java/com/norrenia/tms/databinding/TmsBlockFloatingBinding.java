/*
 * Holds the single thumbnail image of the tms_block_floating layout, whose root is a
 * DragChildMoveView. inflate creates the layout detached, optionally adds it to the parent and
 * passes it to bind, which returns the holder or throws.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.DragChildMoveView;
import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsBlockFloatingBinding implements ViewBinding {
  @NonNull
  private final DragChildMoveView rootView;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  private TmsBlockFloatingBinding(@NonNull DragChildMoveView rootView,
      @NonNull QMUIRadiusImageView2 imageThumb) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
  }

  @Override
  @NonNull
  public DragChildMoveView getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_block_floating, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockFloatingBinding bind(@NonNull View rootView) {
    int id;
    // image_thumb is the only required child; if it is absent, the thrown message names its
    // resource.
    missingId: {
      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      // The root is cast unchecked, so any other root view type throws ClassCastException.
      return new TmsBlockFloatingBinding((DragChildMoveView) rootView, imageThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
