/*
 * Gives typed access to the views of the tms_item_sideslip_2 layout. Its LinearLayoutCompat root
 * holds an author row with a name and thumbnail, a QMUIRoundButton flag, a play icon, a thumbnail
 * image and a title. Callers either inflate the layout with one of the inflate methods or pass an
 * existing root to bind, and both paths end in bind. bind looks up every child by id and builds
 * the holder only when all seven are found. The returned object keeps final references, so callers
 * read views from its fields instead of repeating findViewById.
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

public final class TmsItemSideslip2Binding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayoutCompat.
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
  public final QMUIRoundButton buttonFlag;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null because of
   * the checks made there.
   */
  private TmsItemSideslip2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat authorLl, @NonNull TextView authorName,
      @NonNull QMUIRadiusImageView2 authorThumb, @NonNull QMUIRoundButton buttonFlag,
      @NonNull ImageView imagePlay, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.authorLl = authorLl;
    this.authorName = authorName;
    this.authorThumb = authorThumb;
    this.buttonFlag = buttonFlag;
    this.imagePlay = imagePlay;
    this.imageThumb = imageThumb;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSideslip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSideslip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here; the root is added below only when the caller asks for it.
    View root = inflater.inflate(R.layout.tms_item_sideslip_2, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSideslip2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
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

      id = R.id.button_flag;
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

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayoutCompat; a view of another type fails
      // here with a ClassCastException, even after all seven lookups have passed.
      return new TmsItemSideslip2Binding((LinearLayoutCompat) rootView, authorLl, authorName,
          authorThumb, buttonFlag, imagePlay, imageThumb, textTitle);
    }
    // Example: if author_ll and author_name are found but author_thumb is not, id still holds
    // R.id.author_thumb and the message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
