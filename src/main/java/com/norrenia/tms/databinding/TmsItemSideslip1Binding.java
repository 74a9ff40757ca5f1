/*
 * Exposes the views of the tms_item_sideslip_1 layout as typed final fields under a
 * LinearLayoutCompat root. Inflation goes through bind, which searches the tree for each id in
 * turn and builds the binding only if all are present; otherwise it throws NullPointerException
 * naming the first id not found. The fields are assigned once and never change, so a binding stays
 * tied to the tree it was bound to.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TmsItemSideslip1Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; authorLl and bottomLl are nested LinearLayoutCompat
   * views, not this one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat authorLl;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final QMUIRadiusImageView2 authorThumb;

  @NonNull
  public final LinearLayoutCompat bottomLl;

  @NonNull
  public final QMUIRoundButton buttonFlag;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textThumbsupCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  /**
   * Reached only from bind, so no argument is ever null.
   */
  private TmsItemSideslip1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat authorLl, @NonNull TextView authorName,
      @NonNull QMUIRadiusImageView2 authorThumb, @NonNull LinearLayoutCompat bottomLl,
      @NonNull QMUIRoundButton buttonFlag, @NonNull ImageView imagePlay,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textThumbsupCount,
      @NonNull TextView textTitle, @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.authorLl = authorLl;
    this.authorName = authorName;
    this.authorThumb = authorThumb;
    this.bottomLl = bottomLl;
    this.buttonFlag = buttonFlag;
    this.imagePlay = imagePlay;
    this.imageThumb = imageThumb;
    this.textThumbsupCount = textThumbsupCount;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSideslip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSideslip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is this layout's root even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.tms_item_sideslip_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent in this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSideslip1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of these checks decides which id a failure names. For instance, if both
    // author_name and text_title are absent, author_name is reported because it is tried first.
    missingId: {
      id = R.id.author_ll;
      LinearLayoutCompat authorLl = rootView.findViewById(id);
      if (authorLl == null) {
        break missingId;
      }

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

      id = R.id.bottom_ll;
      LinearLayoutCompat bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.button_flag;
      // The generic findViewById result is cast to QMUIRoundButton, so a different view class at
      // button_flag throws ClassCastException rather than being treated as missing.
      QMUIRoundButton buttonFlag = rootView.findViewById(id);
      if (buttonFlag == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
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

      // The root cast to LinearLayoutCompat happens here, after all lookups have succeeded.
      return new TmsItemSideslip1Binding((LinearLayoutCompat) rootView, authorLl, authorName,
          authorThumb, bottomLl, buttonFlag, imagePlay, imageThumb, textThumbsupCount, textTitle,
          textViewCount);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
