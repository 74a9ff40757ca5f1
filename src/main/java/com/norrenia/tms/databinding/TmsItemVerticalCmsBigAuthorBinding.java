/*
 * Holds the views of the tms_item_vertical_cms_big_author layout, the vertical-list row with the
 * author's avatar, name and follow button above a title, a large thumbnail with its duration badge
 * and the shared bottom bar. The badge is a QMUIRoundLinearLayout and the follow button a
 * QMUIRoundButton, both with a QMUIRoundButtonDrawable background that callers recolour. inflate
 * creates the layout and defers to bind, which raises NullPointerException naming the first id
 * that is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Nine child views plus the root. bind returns an instance only when every one is found with the
 * expected class, so no field is ever null.
 */
public final class TmsItemVerticalCmsBigAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final QMUIRadiusImageView2 authorThumb;

  /**
   * The view at bottom_view must be a TmsVerticalListBottomView. The generic lookup casts on
   * assignment, so another class throws ClassCastException in bind.
   */
  @NonNull
  public final TmsVerticalListBottomView bottomView;

  /**
   * btn_follow must be a QMUIRoundButton.
   */
  @NonNull
  public final QMUIRoundButton btnFollow;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * A ConstraintLayout nested under the LinearLayout root. image_thumb and the duration views are
   * searched from the root rather than from this layout, so they are found wherever they sit under
   * the root.
   */
  @NonNull
  public final ConstraintLayout thumbLayout;

  /**
   * video_duration_bg is a QMUIRoundLinearLayout that is bound separately from text_duration.
   * Callers therefore reach the badge container and its TextView through two fields.
   */
  @NonNull
  public final QMUIRoundLinearLayout videoDurationBg;

  /**
   * The parameters follow the ids in alphabetical order, the same order bind searches them.
   */
  private TmsItemVerticalCmsBigAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorName, @NonNull QMUIRadiusImageView2 authorThumb,
      @NonNull TmsVerticalListBottomView bottomView, @NonNull QMUIRoundButton btnFollow,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textDuration,
      @NonNull TextView textTitle, @NonNull ConstraintLayout thumbLayout,
      @NonNull QMUIRoundLinearLayout videoDurationBg) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorThumb = authorThumb;
    this.bottomView = bottomView;
    this.btnFollow = btnFollow;
    this.imageThumb = imageThumb;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.thumbLayout = thumbLayout;
    this.videoDurationBg = videoDurationBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsBigAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root keeps no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsBigAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the row root rather than the parent. A true flag
    // with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_big_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsBigAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by id. If author_thumb and text_title are both missing, the break
    // happens at author_thumb, and only that id is reported.
    missingId: {
      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_thumb;
      QMUIRadiusImageView2 authorThumb = rootView.findViewById(id);
      if (authorThumb == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      QMUIRoundButton btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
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
      QMUIRoundLinearLayout videoDurationBg = rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all nine lookups, so a wrong root class surfaces only
      // once every child is present.
      return new TmsItemVerticalCmsBigAuthorBinding((LinearLayout) rootView, authorName,
          authorThumb, bottomView, btnFollow, imageThumb, textDuration, textTitle, thumbLayout,
          videoDurationBg);
    }
    // getResourceName returns the package:id/entry form. For example, a missing video_duration_bg
    // gives a message ending in ":id/video_duration_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
