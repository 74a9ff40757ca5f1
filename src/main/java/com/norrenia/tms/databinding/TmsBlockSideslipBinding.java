/*
 * Binds the views of the tms_block_sideslip layout: a ConsecutiveScrollerLayout root with top and
 * bottom spaces, an inner container, a RecyclerView and a ConstraintLayout. inflate builds the
 * tree and bind resolves the children by id in a fixed order. The first missing child ends the
 * lookup with a NullPointerException naming its id. The root is stored privately for getRoot and
 * publicly as rootView; both hold the same object.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsBlockSideslipBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * The same object as the private root returned by getRoot, since bind passes the cast root to
   * both.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ConstraintLayout sideslipLayout;

  @NonNull
  public final Space topSpace;

  private TmsBlockSideslipBinding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull RecyclerView recyclerContent, @NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConstraintLayout sideslipLayout, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.recyclerContent = recyclerContent;
    this.rootView = rootView;
    this.sideslipLayout = sideslipLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsBlockSideslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockSideslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tms_block_sideslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockSideslipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id set to the missing view. For example, a missing
    // sideslip_layout is reported only after bottom_space, concent_container and recycler_content
    // were found.
    missingId: {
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

      // Casts the root rather than looking it up. A root of another type throws
      // ClassCastException, but only once the three lookups above have succeeded.
      ConsecutiveScrollerLayout root = (ConsecutiveScrollerLayout) rootView;

      id = R.id.sideslip_layout;
      ConstraintLayout sideslipLayout = rootView.findViewById(id);
      if (sideslipLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockSideslipBinding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, recyclerContent, root, sideslipLayout, topSpace);
    }
    // Reached only through a break; the message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
