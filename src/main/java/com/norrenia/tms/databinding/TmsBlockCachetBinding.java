/*
 * Holds typed references to the views of the tms_block_cachet layout: a banner, a ConstraintLayout
 * block, a nested scroller and top and bottom spaces, all under a ConsecutiveScrollerLayout root.
 * inflate creates the layout and passes it to bind. bind either returns a holder with every child
 * present or throws, naming the first id that is missing in lookup order.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.youth.banner.Banner;

public final class TmsBlockCachetBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout cachetLayout;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  /**
   * Holds the very same object as root. It comes from casting the root, not from an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space topSpace;

  private TmsBlockCachetBinding(@NonNull ConsecutiveScrollerLayout root, @NonNull Banner banner,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout cachetLayout,
      @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull ConsecutiveScrollerLayout rootView, @NonNull Space topSpace) {
    this.root = root;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.cachetLayout = cachetLayout;
    this.concentContainer = concentContainer;
    this.rootView = rootView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmsBlockCachetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockCachetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflate means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tms_block_cachet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockCachetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, bottom_space, cachet_layout, concent_container, top_space.
    // The first null breaks out, and id then names that view in the thrown message.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cachet_layout;
      ConstraintLayout cachetLayout = rootView.findViewById(id);
      if (cachetLayout == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a ConsecutiveScrollerLayout throws
      // ClassCastException here, before top_space is checked.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockCachetBinding((ConsecutiveScrollerLayout) rootView, banner, bottomSpace,
          cachetLayout, concentContainer, rootView_, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
