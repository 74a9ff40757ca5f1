/*
 * Binds the views of the tms_block_shortcut layout, where a ConsecutiveScrollerLayout root holds a
 * Banner with a RectangleIndicator, a RecyclerView, a LinearLayout, a TmsBackgroundFrameLayout and
 * top and bottom spaces. Both inflate overloads build the tree and pass it to bind. bind resolves
 * all eight children by id in a fixed order, stops at the first missing one, and throws a
 * NullPointerException naming it. The root is kept only in a private field returned by getRoot.
 * Once constructed, every field is final and non-null.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class TmsBlockShortcutBinding implements ViewBinding {
  /**
   * The sole reference to the root; no public rootView field exists here, so getRoot is the way to
   * reach it.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final RecyclerView horRecycler;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TmsBackgroundFrameLayout tmsBackgroudFragmeLayout;

  @NonNull
  public final Space topSpace;

  private TmsBlockShortcutBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Banner banner, @NonNull Space bottomSpace,
      @NonNull ConsecutiveScrollerLayout concentContainer, @NonNull RecyclerView horRecycler,
      @NonNull RectangleIndicator indicator, @NonNull LinearLayout linearContainer,
      @NonNull TmsBackgroundFrameLayout tmsBackgroudFragmeLayout, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.horRecycler = horRecycler;
    this.indicator = indicator;
    this.linearContainer = linearContainer;
    this.tmsBackgroudFragmeLayout = tmsBackgroudFragmeLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout params.
    // The explicit addView then attaches exactly once, and requires a non-null parent.
    View root = inflater.inflate(R.layout.tms_block_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break always leaves id naming the failed
    // view. For example, if banner is absent, the very first check breaks and the message names
    // banner.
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

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.hor_recycler;
      RecyclerView horRecycler = rootView.findViewById(id);
      if (horRecycler == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      // The id is looked up under its exact name tms_backgroud_fragme_layout; a layout whose id is
      // spelled differently triggers the missing-id exception here.
      id = R.id.tms_backgroud_fragme_layout;
      TmsBackgroundFrameLayout tmsBackgroudFragmeLayout = rootView.findViewById(id);
      if (tmsBackgroudFragmeLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only at construction, after all eight lookups succeed. A root of another
      // type therefore throws ClassCastException instead of a missing-id error.
      return new TmsBlockShortcutBinding((ConsecutiveScrollerLayout) rootView, banner, bottomSpace,
          concentContainer, horRecycler, indicator, linearContainer, tmsBackgroudFragmeLayout,
          topSpace);
    }
    // Converts the failing int id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
