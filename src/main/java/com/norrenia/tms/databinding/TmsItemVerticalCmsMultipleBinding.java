/*
 * Binds the tms_item_vertical_cms_multiple layout. Its LinearLayout root holds a title, a
 * LinearLayout group, three QMUIRadiusImageView2 thumbnails numbered 0 to 2, and a
 * TmsVerticalListBottomView. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by id in turn and builds the holder only when all six exist; otherwise it
 * throws, naming the first absent id.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsItemVerticalCmsMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  /**
   * The three thumbnails are separate fields rather than an array, each tied to its own id:
   * image_thumb_0, image_thumb_1 or image_thumb_2.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageThumb0;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb1;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb2;

  @NonNull
  public final LinearLayout linearGroup;

  @NonNull
  public final TextView textTitle;

  private TmsItemVerticalCmsMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView,
      @NonNull QMUIRadiusImageView2 imageThumb0, @NonNull QMUIRadiusImageView2 imageThumb1,
      @NonNull QMUIRadiusImageView2 imageThumb2, @NonNull LinearLayout linearGroup,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageThumb0 = imageThumb0;
    this.imageThumb1 = imageThumb1;
    this.imageThumb2 = imageThumb2;
    this.linearGroup = linearGroup;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_multiple, parent, false);
    // When true, parent must be non-null; the root is added as its last child, carrying the params
    // the inflater built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsMultipleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Example: a layout with only image_thumb_0 and image_thumb_1 passes two of these checks,
      // then stops at image_thumb_2 with id still set to it, so the thrown message names
      // image_thumb_2.
      id = R.id.image_thumb_0;
      QMUIRadiusImageView2 imageThumb0 = rootView.findViewById(id);
      if (imageThumb0 == null) {
        break missingId;
      }

      id = R.id.image_thumb_1;
      QMUIRadiusImageView2 imageThumb1 = rootView.findViewById(id);
      if (imageThumb1 == null) {
        break missingId;
      }

      id = R.id.image_thumb_2;
      QMUIRadiusImageView2 imageThumb2 = rootView.findViewById(id);
      if (imageThumb2 == null) {
        break missingId;
      }

      id = R.id.linear_group;
      LinearLayout linearGroup = rootView.findViewById(id);
      if (linearGroup == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout means a root of another class fails here even after every child
      // was found.
      return new TmsItemVerticalCmsMultipleBinding((LinearLayout) rootView, bottomView, imageThumb0,
          imageThumb1, imageThumb2, linearGroup, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
