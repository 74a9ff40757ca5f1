/*
 * Gives typed fields for the tms_item_vertical_cms_big layout. Its ConstraintLayout root holds a
 * TmsVerticalListBottomView, a FrameLayout video container, a thumbnail layout and image, a title,
 * and a duration text on a round background. Creation always flows through bind, reached either
 * directly with an existing root or through the inflate methods. bind checks the seven ids in a
 * fixed order and stops at the first absent one, so the holder either has every field set or is
 * never made.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class TmsItemVerticalCmsBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * A second ConstraintLayout, distinct from the root, found by the id thumb_layout inside it.
   */
  @NonNull
  public final ConstraintLayout thumbLayout;

  @NonNull
  public final QMUIRoundRelativeLayout videoDurationBg;

  private TmsItemVerticalCmsBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView,
      @NonNull FrameLayout frameVideoContainer, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull TextView textDuration, @NonNull TextView textTitle,
      @NonNull ConstraintLayout thumbLayout,
      @NonNull QMUIRoundRelativeLayout videoDurationBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.frameVideoContainer = frameVideoContainer;
    this.imageThumb = imageThumb;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.thumbLayout = thumbLayout;
    this.videoDurationBg = videoDurationBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static TmsItemVerticalCmsBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for building the root's layout params; passing false
    // here and calling addView below leaves attachment to the caller's flag.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsBigBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The lookup order decides which id appears in the exception when several are absent.
      // Example: if both frame_video_container and text_title are missing, the message names
      // frame_video_container, because it is checked first.
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.frame_video_container;
      FrameLayout frameVideoContainer = rootView.findViewById(id);
      if (frameVideoContainer == null) {
        break missingId;
      }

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

      id = R.id.thumb_layout;
      ConstraintLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.video_duration_bg;
      QMUIRoundRelativeLayout videoDurationBg = rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      return new TmsItemVerticalCmsBigBinding((ConstraintLayout) rootView, bottomView,
          frameVideoContainer, imageThumb, textDuration, textTitle, thumbLayout, videoDurationBg);
    }
    // Reached only by a break; the id is turned into its resource name so the error identifies the
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
