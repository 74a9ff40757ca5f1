/*
 * Binds the views of the tms_block_notify layout, whose root is a ConsecutiveScrollerLayout
 * holding a ViewFlipper, two ImageViews, a rounded linear container and top and bottom spaces.
 * Both inflate overloads delegate to bind, which finds each child by id in a fixed order. Any
 * missing child stops construction with a NullPointerException naming that id. The root is stored
 * only once, in a private field returned by getRoot.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class TmsBlockNotifyBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike bindings that also expose a public rootView, callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final QMUIRoundLinearLayout linearContainer;

  @NonNull
  public final Space topSpace;

  private TmsBlockNotifyBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull ViewFlipper flipper, @NonNull ImageView imageMore, @NonNull ImageView imageThumb,
      @NonNull QMUIRoundLinearLayout linearContainer, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.flipper = flipper;
    this.imageMore = imageMore;
    this.imageThumb = imageThumb;
    this.linearContainer = linearContainer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from parent while the attach is left
    // to addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_block_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for which id is reported: with both flipper and image_more
    // absent, the break happens at flipper, so the message names flipper.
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

      id = R.id.flipper;
      ViewFlipper flipper = rootView.findViewById(id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.linear_container;
      QMUIRoundLinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found. A
      // non-ConsecutiveScrollerLayout root then throws ClassCastException instead of a missing-id
      // error.
      return new TmsBlockNotifyBinding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, flipper, imageMore, imageThumb, linearContainer, topSpace);
    }
    // id still holds the lookup that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
