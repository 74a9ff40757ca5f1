/*
 * Binds the views of tms_item_special: a special-topic row with its image, topic and sticky
 * badges, title and the time / views line.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Only bind creates instances, and only after all five views exist under the root, so callers can
 * use every field without null checks.
 */
public final class TmsItemSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * button_special and button_sticky must both be QMUIRoundButton. The generic lookup result is
   * cast on assignment, so another class throws ClassCastException in bind.
   */
  @NonNull
  public final QMUIRoundButton buttonSpecial;

  @NonNull
  public final QMUIRoundButton buttonSticky;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  /**
   * text_flag here only needs to be a TextView, so any TextView subclass satisfies the lookup.
   */
  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView textTitle;

  private TmsItemSpecialBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton buttonSpecial, @NonNull QMUIRoundButton buttonSticky, @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textFlag, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSpecial = buttonSpecial;
    this.buttonSticky = buttonSticky;
    this.imageThumb = imageThumb;
    this.textFlag = textFlag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root rather than the parent. Any attaching
    // happens after that.
    View root = inflater.inflate(R.layout.tms_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSpecialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one error path serve all five lookups: each null result breaks out
    // with id set to the failed id.
    missingId: {
      id = R.id.button_special;
      QMUIRoundButton buttonSpecial = rootView.findViewById(id);
      if (buttonSpecial == null) {
        break missingId;
      }

      id = R.id.button_sticky;
      QMUIRoundButton buttonSticky = rootView.findViewById(id);
      if (buttonSticky == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      // The search runs from rootView down. If several views carry image_thumb, the first one the
      // search meets is bound.
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView textFlag = rootView.findViewById(id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new TmsItemSpecialBinding((LinearLayout) rootView, buttonSpecial, buttonSticky, imageThumb, textFlag, textTitle);
    }
    // For example, if button_sticky is missing after button_special was found, id holds
    // button_sticky's id and the message ends in ":id/button_sticky".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
