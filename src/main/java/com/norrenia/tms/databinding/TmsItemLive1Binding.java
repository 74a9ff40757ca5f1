/*
 * Holds the views of the tms_item_live_1 layout under a ConstraintLayout root, found once so
 * callers avoid repeated lookups. The inflate overloads create the layout and defer to bind, which
 * checks each id in a fixed order and constructs the binding only when all of them are present. A
 * missing view ends the search and raises NullPointerException carrying the resource name of its
 * id. The root is reachable only through getRoot; thumbLayout is a separate nested
 * ConstraintLayout.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TmsItemLive1Binding implements ViewBinding {
  /**
   * Private root returned by getRoot; the cast in bind requires the inflated root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonPassword;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textThumbsupCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final ConstraintLayout thumbLayout;

  /**
   * Typed as a plain View, so a view of any class at view_status_bg satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBg;

  /**
   * Also a plain View; for view_type_bg only presence is checked, not the class.
   */
  @NonNull
  public final View viewTypeBg;

  /**
   * Private; instances exist only through bind, after all fourteen lookups succeed.
   */
  private TmsItemLive1Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonPassword, @NonNull TextView buttonPay,
      @NonNull FrameLayout frameVideoContainer, @NonNull ImageView imagePlay,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textStatus,
      @NonNull TextView textThumbsupCount, @NonNull TextView textTitle, @NonNull TextView textType,
      @NonNull TextView textViewCount, @NonNull ConstraintLayout thumbLayout,
      @NonNull View viewStatusBg, @NonNull View viewTypeBg) {
    this.rootView = rootView;
    this.buttonPassword = buttonPassword;
    this.buttonPay = buttonPay;
    this.frameVideoContainer = frameVideoContainer;
    this.imagePlay = imagePlay;
    this.imageThumb = imageThumb;
    this.textStatus = textStatus;
    this.textThumbsupCount = textThumbsupCount;
    this.textTitle = textTitle;
    this.textType = textType;
    this.textViewCount = textViewCount;
    this.thumbLayout = thumbLayout;
    this.viewStatusBg = viewStatusBg;
    this.viewTypeBg = viewTypeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemLive1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemLive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent while still returning the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.tms_item_live_1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemLive1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every view below is required and the first null result breaks out. For example, if
    // text_status is absent, the five earlier views are found, id equals R.id.text_status, and
    // that name is thrown.
    missingId: {
      id = R.id.button_password;
      QMUIRoundButton buttonPassword = rootView.findViewById(id);
      if (buttonPassword == null) {
        break missingId;
      }

      id = R.id.button_pay;
      TextView buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.frame_video_container;
      FrameLayout frameVideoContainer = rootView.findViewById(id);
      if (frameVideoContainer == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      // The generic findViewById result is assigned as QMUIRadiusImageView2, so a view of another
      // type at image_thumb throws ClassCastException here.
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_thumbsup_count;
      TextView textThumbsupCount = rootView.findViewById(id);
      if (textThumbsupCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      ConstraintLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.view_status_bg;
      View viewStatusBg = rootView.findViewById(id);
      if (viewStatusBg == null) {
        break missingId;
      }

      id = R.id.view_type_bg;
      View viewTypeBg = rootView.findViewById(id);
      if (viewTypeBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup, so missing views are reported
      // before a wrong root type is detected.
      return new TmsItemLive1Binding((ConstraintLayout) rootView, buttonPassword, buttonPay,
          frameVideoContainer, imagePlay, imageThumb, textStatus, textThumbsupCount, textTitle,
          textType, textViewCount, thumbLayout, viewStatusBg, viewTypeBg);
    }
    // getResourceName turns the integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
