/*
 * Binds the views of the tms_block_picture layout: a ConsecutiveScrollerLayout root with top and
 * bottom spaces, an inner container and a MyRoundJiaoImageView. inflate builds the tree and bind
 * finds each of the four children by id. bind throws if any child is missing, and getRoot returns
 * the root stored at construction.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.MyRoundJiaoImageView;
import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class TmsBlockPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConsecutiveScrollerLayout.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final MyRoundJiaoImageView imageThumb;

  @NonNull
  public final Space topSpace;

  private TmsBlockPictureBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull MyRoundJiaoImageView imageThumb, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.imageThumb = imageThumb;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; attaching, when asked, is done by addView on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.tms_block_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view. For
    // example, a missing image_thumb leaves id as R.id.image_thumb.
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

      id = R.id.image_thumb;
      MyRoundJiaoImageView imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException when the root is not a
      // ConsecutiveScrollerLayout, but only after all four children were found.
      return new TmsBlockPictureBinding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, imageThumb, topSpace);
    }
    // Only reached by break; the message names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
