/*
 * Binds the tms_item_recommend layout, one recommended account: a LinearLayout root with the
 * avatar, a flag, the name, a subtitle and the follow button. bind finds the five views by id and
 * throws naming the first one that is missing.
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
 * Built only through bind, which returns an instance only after finding all five views. The fields
 * are final and never reassigned.
 */
public final class TmsItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a QMUIRoundButton, as text_flag is. A different view class at button_focus makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton buttonFocus;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final QMUIRoundButton textFlag;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Private. bind passes the views in its lookup order: button_focus, image_avatar, text_flag,
   * text_name, text_subtitle.
   */
  private TmsItemRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonFocus, @NonNull QMUIRadiusImageView2 imageAvatar,
      @NonNull QMUIRoundButton textFlag, @NonNull TextView textName,
      @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.buttonFocus = buttonFocus;
    this.imageAvatar = imageAvatar;
    this.textFlag = textFlag;
    this.textName = textName;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent LayoutParams from
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because that would make inflate return the parent
    // and hand it to bind in place of the inflated root.
    View root = inflater.inflate(R.layout.tms_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of the labelled block with id still holding the failed id, which skips the
    // constructor call.
    missingId: {
      id = R.id.button_focus;
      QMUIRoundButton buttonFocus = rootView.findViewById(id);
      if (buttonFocus == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView2 imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_flag;
      QMUIRoundButton textFlag = rootView.findViewById(id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup. A layout whose root is another class
      // therefore fails here with ClassCastException even when all five views exist.
      return new TmsItemRecommendBinding((LinearLayout) rootView, buttonFocus, imageAvatar,
          textFlag, textName, textSubtitle);
    }
    // If text_name is absent, the lookups after it never run, and the message ends in
    // ":id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
