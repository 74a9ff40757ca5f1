/*
 * Binds the views of the tms_header_common layout to typed final fields so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind,
 * which finds each required view by id and only then calls the private constructor. A lookup that
 * returns null stops bind and throws with the resource name of that id, so a returned binding
 * never holds a null view. The root is a ConsecutiveScrollerLayout and is exposed twice, through
 * getRoot and through the public rootView field.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public final class TmsHeaderCommonBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind passes this same object to the
   * public rootView field as well.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final TmsBackgroundFrameLayout headerLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout imageLogoLl;

  @NonNull
  public final ImageView imageTopLogo;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final QMUIRoundButton textSearch;

  @NonNull
  public final LinearLayout textSearchLl;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private TmsHeaderCommonBinding(@NonNull ConsecutiveScrollerLayout rootView_,
      @NonNull Banner banner, @NonNull Space bottomSpace,
      @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull TmsBackgroundFrameLayout headerLayout, @NonNull ImageView imageBack,
      @NonNull ImageView imageLogo, @NonNull LinearLayout imageLogoLl,
      @NonNull ImageView imageTopLogo, @NonNull LinearLayout linearContainer,
      @NonNull ConsecutiveScrollerLayout rootView, @NonNull QMUIRoundButton textSearch,
      @NonNull LinearLayout textSearchLl, @NonNull Space topSpace) {
    this.rootView_ = rootView_;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.headerLayout = headerLayout;
    this.imageBack = imageBack;
    this.imageLogo = imageLogo;
    this.imageLogoLl = imageLogoLl;
    this.imageTopLogo = imageTopLogo;
    this.linearContainer = linearContainer;
    this.rootView = rootView;
    this.textSearch = textSearch;
    this.textSearchLl = textSearchLl;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TmsHeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsHeaderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach set to true it would return the
    // parent rather than the layout root, and bind needs the root. Passing the parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.tms_header_common, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsHeaderCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this fixed order, so when several views are absent the one reported is
    // the first in the sequence, for example banner before top_space.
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

      id = R.id.header_layout;
      TmsBackgroundFrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_logo_ll;
      LinearLayout imageLogoLl = rootView.findViewById(id);
      if (imageLogoLl == null) {
        break missingId;
      }

      id = R.id.image_top_logo;
      ImageView imageTopLogo = rootView.findViewById(id);
      if (imageTopLogo == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      // The root itself must be a ConsecutiveScrollerLayout or this cast throws
      // ClassCastException, although a missing view checked above is reported first.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      id = R.id.text_search;
      QMUIRoundButton textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_search_ll;
      LinearLayout textSearchLl = rootView.findViewById(id);
      if (textSearchLl == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The same root reference fills both the private rootView_ parameter and the public rootView
      // parameter.
      return new TmsHeaderCommonBinding((ConsecutiveScrollerLayout) rootView, banner, bottomSpace,
          concentContainer, headerLayout, imageBack, imageLogo, imageLogoLl, imageTopLogo,
          linearContainer, rootView_, textSearch, textSearchLl, topSpace);
    }
    // Turns the failing id into its full resource name so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
