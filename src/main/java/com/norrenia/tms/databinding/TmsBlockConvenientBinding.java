/*
 * Holds typed references to the views of the tms_block_convenient layout: a RelativeLayout block,
 * a RecyclerView list, a category TextView, a nested scroller and top and bottom spaces under a
 * ConsecutiveScrollerLayout root. inflate creates the layout detached, optionally adds it to the
 * parent and calls bind. bind fills every field or throws at the first id it cannot find. The
 * holder is built once, and the fields then replace repeated view searches.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsBlockConvenientBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  /**
   * Found by its own id inside the root, so it is a different view from root and rootView.
   */
  @NonNull
  public final RelativeLayout blockConvenientRootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * Same object as root, taken from casting the root rather than from an id lookup.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final Space topSpace;

  private TmsBlockConvenientBinding(@NonNull ConsecutiveScrollerLayout root,
      @NonNull RelativeLayout blockConvenientRootView, @NonNull Space bottomSpace,
      @NonNull ConsecutiveScrollerLayout concentContainer, @NonNull RecyclerView recyclerContent,
      @NonNull ConsecutiveScrollerLayout rootView, @NonNull TextView textCategory,
      @NonNull Space topSpace) {
    this.root = root;
    this.blockConvenientRootView = blockConvenientRootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.recyclerContent = recyclerContent;
    this.rootView = rootView;
    this.textCategory = textCategory;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmsBlockConvenientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockConvenientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tms_block_convenient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockConvenientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order block_convenient_root_view, bottom_space, concent_container,
    // recycler_content, text_category, top_space. The first null breaks out with id still set, so
    // the message names that view's full resource name.
    missingId: {
      id = R.id.block_convenient_root_view;
      RelativeLayout blockConvenientRootView = rootView.findViewById(id);
      if (blockConvenientRootView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // The cast falls between lookups, so a root of the wrong type throws ClassCastException
      // before text_category and top_space are checked.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      id = R.id.text_category;
      TextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockConvenientBinding((ConsecutiveScrollerLayout) rootView,
          blockConvenientRootView, bottomSpace, concentContainer, recyclerContent, rootView_,
          textCategory, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
