/*
 * Binds the views of the tms_block_menu_2 layout to typed final fields. inflate builds the tree
 * and bind resolves each required child by id in a fixed order. The first missing child ends the
 * lookup with a NullPointerException naming its id. The root ConsecutiveScrollerLayout is kept
 * both privately for getRoot and publicly as rootView.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsBlockMenu2Binding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final TmsBackgroundFrameLayout menuContentView;

  /**
   * Holds the same object as the private root returned by getRoot, since bind passes the cast root
   * to both.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabContent;

  @NonNull
  public final Space topSpace;

  private TmsBlockMenu2Binding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull TmsBackgroundFrameLayout menuContentView, @NonNull ConsecutiveScrollerLayout rootView,
      @NonNull PagerSlidingTabStrip tabContent, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.menuContentView = menuContentView;
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsBlockMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the attach below runs at most once. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tms_block_menu_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockMenu2Binding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the constructor and id names the missing view.
    // For example, a missing tab_content leaves id as R.id.tab_content after the three earlier
    // lookups succeed.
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

      id = R.id.menu_content_view;
      TmsBackgroundFrameLayout menuContentView = rootView.findViewById(id);
      if (menuContentView == null) {
        break missingId;
      }

      // The root itself must be a ConsecutiveScrollerLayout, otherwise the cast throws
      // ClassCastException; this is checked only after bottom_space, concent_container and
      // menu_content_view are found.
      ConsecutiveScrollerLayout root = (ConsecutiveScrollerLayout) rootView;

      id = R.id.tab_content;
      PagerSlidingTabStrip tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockMenu2Binding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, menuContentView, root, tabContent, topSpace);
    }
    // Only reachable by break; the message carries the full resource name of the absent id rather
    // than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
