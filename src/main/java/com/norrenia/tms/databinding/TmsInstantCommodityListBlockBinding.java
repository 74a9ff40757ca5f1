/*
 * Gives typed access to the views of the tms_instant_commodity_list_block layout, whose root is a
 * ConsecutiveScrollerLayout holding further scroller layouts, a RecyclerView and count-down text.
 * inflate creates the tree and passes the root to bind, which resolves each id in turn and
 * constructs the binding only once all of the views are found. If any lookup fails, bind throws
 * NullPointerException naming that id, so the fields are never null after construction.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Immutable holder: every field is final and assigned exactly once in the constructor.
 */
public final class TmsInstantCommodityListBlockBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView commodityCheckAll;

  @NonNull
  public final ConsecutiveScrollerLayout commodityListBottomLl;

  @NonNull
  public final LinearLayout commodityListTopLl;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final TextView countDownTitleText;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * This is not a child view but the layout root again, the same object that getRoot returns.
   */
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space topSpace;

  /**
   * Only bind reaches this constructor, and only with non-null views.
   */
  private TmsInstantCommodityListBlockBinding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Space bottomSpace, @NonNull TextView commodityCheckAll,
      @NonNull ConsecutiveScrollerLayout commodityListBottomLl,
      @NonNull LinearLayout commodityListTopLl,
      @NonNull ConsecutiveScrollerLayout concentContainer, @NonNull LinearLayout countDownLl,
      @NonNull TextView countDownTitleText, @NonNull RecyclerView recyclerContent,
      @NonNull ConsecutiveScrollerLayout rootView, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.commodityCheckAll = commodityCheckAll;
    this.commodityListBottomLl = commodityListBottomLl;
    this.commodityListTopLl = commodityListTopLl;
    this.concentContainer = concentContainer;
    this.countDownLl = countDownLl;
    this.countDownTitleText = countDownTitleText;
    this.recyclerContent = recyclerContent;
    this.rootView = rootView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsInstantCommodityListBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsInstantCommodityListBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by addView below, so the
    // view passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.tms_instant_commodity_list_block, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsInstantCommodityListBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records id before its lookup, so when the block is left, id still holds the view
    // that was not found.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.commodity_check_all;
      TextView commodityCheckAll = rootView.findViewById(id);
      if (commodityCheckAll == null) {
        break missingId;
      }

      id = R.id.commodity_list_bottom_ll;
      ConsecutiveScrollerLayout commodityListBottomLl = rootView.findViewById(id);
      if (commodityListBottomLl == null) {
        break missingId;
      }

      id = R.id.commodity_list_top_ll;
      LinearLayout commodityListTopLl = rootView.findViewById(id);
      if (commodityListTopLl == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.count_down_ll;
      LinearLayout countDownLl = rootView.findViewById(id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.count_down_title_text;
      TextView countDownTitleText = rootView.findViewById(id);
      if (countDownTitleText == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      // The generic result of findViewById is cast to RecyclerView here, so a view of another
      // class at this id throws ClassCastException instead of being reported as missing.
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // Casting the passed view checks that the root is a ConsecutiveScrollerLayout.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsInstantCommodityListBlockBinding((ConsecutiveScrollerLayout) rootView,
          bottomSpace, commodityCheckAll, commodityListBottomLl, commodityListTopLl, concentContainer,
          countDownLl, countDownTitleText, recyclerContent, rootView_, topSpace);
    }
    // Reached only through a break, so id is always one of the ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
