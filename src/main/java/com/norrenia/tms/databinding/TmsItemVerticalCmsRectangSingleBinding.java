/*
 * Holds the views of the tms_item_vertical_cms_rectang_single layout, the wide single-image row
 * of the vertical list: title, thumbnail, duration badge and the shared bottom bar. The badge is a
 * QMUIRoundLinearLayout, whose background is the QMUIRoundButtonDrawable that callers recolour.
 * inflate creates the layout and defers to bind, which raises NullPointerException naming the
 * first id that is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Only bind creates instances, after all five views are found, so every field is non-null and
 * final.
 */
public final class TmsItemVerticalCmsRectangSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom_view must be a TmsVerticalListBottomView. Any other class at that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * The badge container at video_duration_bg is bound apart from text_duration, so both the
   * container and its text are reachable.
   */
  @NonNull
  public final QMUIRoundLinearLayout videoDurationBg;

  /**
   * Parameters arrive in bind's lookup order: bottom_view, image_thumb, text_duration, text_title,
   * video_duration_bg.
   */
  private TmsItemVerticalCmsRectangSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull TextView textDuration, @NonNull TextView textTitle,
      @NonNull QMUIRoundLinearLayout videoDurationBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageThumb = imageThumb;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.videoDurationBg = videoDurationBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, since asking the inflater to attach would
    // return the parent.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_rectang_single, parent, false);
    if (attachToParent) {
      // Attaching by hand here means bind sees the same root either way. A null parent with a true
      // flag throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set. For example, with text_duration absent,
    // text_title and video_duration_bg are never searched.
    missingId: {
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Searched from the root downward. If image_thumb appears twice, the first view the search
      // reaches is bound.
      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.video_duration_bg;
      QMUIRoundLinearLayout videoDurationBg = rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to ConstraintLayout last
      // and throws ClassCastException for another root class.
      return new TmsItemVerticalCmsRectangSingleBinding((ConstraintLayout) rootView, bottomView,
          imageThumb, textDuration, textTitle, videoDurationBg);
    }
    // The message ends in the failed entry name, for example ":id/bottom_view" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
