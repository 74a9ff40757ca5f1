/*
 * Holds the views of the tms_item_live layout: a live list row whose root is the TmsLiveItemView
 * (id live_item_view) that draws the item. inflate creates the layout and defers to bind, which
 * raises NullPointerException naming the id when the view is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsLiveItemView;

public final class TmsItemLiveBinding implements ViewBinding {
  @NonNull
  private final TmsLiveItemView rootView;

  @NonNull
  public final TmsLiveItemView liveItemView;

  private TmsItemLiveBinding(@NonNull TmsLiveItemView rootView,
      @NonNull TmsLiveItemView liveItemView) {
    this.rootView = rootView;
    this.liveItemView = liveItemView;
  }

  @Override
  @NonNull
  public TmsLiveItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemLiveBinding bind(@NonNull View rootView) {
    int id = R.id.live_item_view;
    TmsLiveItemView liveItemView = rootView.findViewById(id);
    if (liveItemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TmsItemLiveBinding((TmsLiveItemView) rootView, liveItemView);
  }
}
