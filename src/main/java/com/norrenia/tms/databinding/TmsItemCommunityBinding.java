/*
 * Binds the tms_item_community layout, one row of a community list: its root is the
 * TmsCommunityItemView (id community_item_view) that draws the post.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsCommunityItemView;

public final class TmsItemCommunityBinding implements ViewBinding {
  @NonNull
  private final TmsCommunityItemView rootView;

  @NonNull
  public final TmsCommunityItemView communityItemView;

  private TmsItemCommunityBinding(@NonNull TmsCommunityItemView rootView,
      @NonNull TmsCommunityItemView communityItemView) {
    this.rootView = rootView;
    this.communityItemView = communityItemView;
  }

  @Override
  @NonNull
  public TmsCommunityItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemCommunityBinding bind(@NonNull View rootView) {
    // The root itself is the item view, so only its class is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TmsCommunityItemView communityItemView = (TmsCommunityItemView) rootView;
    return new TmsItemCommunityBinding(communityItemView, communityItemView);
  }
}
