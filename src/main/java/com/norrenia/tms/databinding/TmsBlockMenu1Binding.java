/*
 * Binds the views of the tms_block_menu_1 layout to typed final fields, so callers reach each
 * child without looking it up again. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child by id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. The root is a ConsecutiveScrollerLayout and is
 * stored twice: once privately for getRoot and once publicly as rootView, both holding the same
 * object. Once built, a binding never changes.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class TmsBlockMenu1Binding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final ImageView imageItemManager;

  @NonNull
  public final TmsBackgroundFrameLayout menuContentView;

  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout tabContainer;

  @NonNull
  public final PagerSlidingTabStrip tabContent;

  @NonNull
  public final Space topSpace;

  private TmsBlockMenu1Binding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull ImageView imageItemManager, @NonNull TmsBackgroundFrameLayout menuContentView,
      @NonNull ConsecutiveScrollerLayout rootView, @NonNull QMUIRoundLinearLayout tabContainer,
      @NonNull PagerSlidingTabStrip tabContent, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.imageItemManager = imageItemManager;
    this.menuContentView = menuContentView;
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabContent = tabContent;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsBlockMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens next through addView. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.tms_block_menu_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockMenu1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id. For
    // example, if image_item_manager is absent, the first two lookups succeed, id is
    // R.id.image_item_manager, and the throw below names it.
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

      id = R.id.image_item_manager;
      ImageView imageItemManager = rootView.findViewById(id);
      if (imageItemManager == null) {
        break missingId;
      }

      id = R.id.menu_content_view;
      TmsBackgroundFrameLayout menuContentView = rootView.findViewById(id);
      if (menuContentView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a
      // ConsecutiveScrollerLayout throws ClassCastException, but only after the four lookups above
      // succeed; before that, a missing id throws first.
      ConsecutiveScrollerLayout root = (ConsecutiveScrollerLayout) rootView;

      id = R.id.tab_container;
      QMUIRoundLinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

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

      return new TmsBlockMenu1Binding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, imageItemManager, menuContentView, root, tabContainer, tabContent,
          topSpace);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
