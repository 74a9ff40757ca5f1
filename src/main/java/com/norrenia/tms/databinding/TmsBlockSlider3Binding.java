/*
 * Binds the views of tms_block_slider_3: the gallery Banner of slider style 3 in its
 * background layout, inside a block of top/bottom spaces and a content container.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.youth.banner.Banner;

public final class TmsBlockSlider3Binding implements ViewBinding {
  /**
   * The root is a ConsecutiveScrollerLayout like concentContainer; the cast in bind requires the
   * layout to keep that root type.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Only found here: no adapter, indicator or data is attached by this class.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  /**
   * Typed as the module's TmsBackgroundFrameLayout; the XML view with ID slider_layout must be
   * that class, or the assignment after findViewById throws ClassCastException.
   */
  @NonNull
  public final TmsBackgroundFrameLayout sliderLayout;

  @NonNull
  public final Space topSpace;

  /**
   * Called only from bind, after every argument has been checked non-null.
   */
  private TmsBlockSlider3Binding(@NonNull ConsecutiveScrollerLayout rootView, @NonNull Banner banner, @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer, @NonNull TmsBackgroundFrameLayout sliderLayout, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.sliderLayout = sliderLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockSlider3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockSlider3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the LayoutParams fit it; addView attaches only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_block_slider_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockSlider3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical ID order, each writing its ID to id first; a break leaves id on
    // the first missing view, e.g. banner if the Banner is absent.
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

      id = R.id.slider_layout;
      TmsBackgroundFrameLayout sliderLayout = rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockSlider3Binding((ConsecutiveScrollerLayout) rootView, banner, bottomSpace, concentContainer, sliderLayout, topSpace);
    }
    // getResourceName turns the leftover ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
