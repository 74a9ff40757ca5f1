/*
 * Binds the views of tms_item_slider_3: one slider page with its image, title bar and tag.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * bind creates an instance once button_flag, image_thumb and text_title are all found. Every field
 * is then fixed and non-null.
 */
public final class TmsItemSlider3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonFlag;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  /**
   * The view at text_title must be a QMUIRoundButton. Any other class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton textTitle;

  private TmsItemSlider3Binding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton buttonFlag, @NonNull QMUIRadiusImageView2 imageThumb, @NonNull QMUIRoundButton textTitle) {
    this.rootView = rootView;
    this.buttonFlag = buttonFlag;
    this.imageThumb = imageThumb;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSlider3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSlider3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens below, so bind always
    // receives the inflated root. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.tms_item_slider_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSlider3Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null one breaks out with id set to it. For
    // example, a missing image_thumb leaves id at image_thumb, and text_title is never searched.
    missingId: {
      id = R.id.button_flag;
      QMUIRoundButton buttonFlag = rootView.findViewById(id);
      if (buttonFlag == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_title;
      QMUIRoundButton textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after every child has been found.
      return new TmsItemSlider3Binding((ConstraintLayout) rootView, buttonFlag, imageThumb, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
