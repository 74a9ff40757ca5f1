/*
 * Holds the views of the tms_item_live_2 layout, one card of the two-column live grid: title,
 * cover, status badge, visitor and like counts, and the password and pay marks. inflate creates
 * the layout and defers to bind, which finds every view before it builds the binding and raises
 * NullPointerException naming the first id that is missing.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Only bind creates an instance, and only after all seven child lookups have returned a view, so
 * no field is null once the object exists.
 */
public final class TmsItemLive2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPassword;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  /**
   * The view at text_status must be a QMUIRoundButton. findViewById is generic and its result is
   * cast on assignment, so any other view class at that id makes bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton textStatus;

  @NonNull
  public final TextView textThumbsupCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  /**
   * The constructor is private, so bind is the only way in. It receives the views in the same
   * order bind looks them up.
   */
  private TmsItemLive2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonPassword,
      @NonNull TextView buttonPay, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull QMUIRoundButton textStatus, @NonNull TextView textThumbsupCount,
      @NonNull TextView textTitle, @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.buttonPassword = buttonPassword;
    this.buttonPay = buttonPay;
    this.imageThumb = imageThumb;
    this.textStatus = textStatus;
    this.textThumbsupCount = textThumbsupCount;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
  }

  /**
   * Returns the same object that was passed to bind, cast once there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemLive2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root keeps
    // none from its XML until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the new root, and bind would then search and cast the parent. The parent is still passed
    // so the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.tms_item_live_2, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root as the inflated row. A true flag with a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemLive2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.button_password;
      // findViewById checks rootView itself and then its descendants. If two views share an id,
      // the first one the search reaches is used.
      TextView buttonPassword = rootView.findViewById(id);
      if (buttonPassword == null) {
        break missingId;
      }

      id = R.id.button_pay;
      TextView buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_status;
      QMUIRoundButton textStatus = rootView.findViewById(id);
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

      id = R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      return new TmsItemLive2Binding((ConstraintLayout) rootView, buttonPassword, buttonPay,
          imageThumb, textStatus, textThumbsupCount, textTitle, textViewCount);
    }
    // getResourceName returns the package:id/entry form. If only button_pay is absent, the message
    // ends in ":id/button_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
