/*
 * Binds the tms_layout_community_header layout, the author line of a community post: a
 * LinearLayout root with the author's avatar (a CircleImageView that can show the certified mark),
 * name and post time, the post's status flag and the follow button. bind finds the five views by
 * id and throws naming the first one that is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances come only from bind, which both inflate methods end in. Each public field is a
 * non-null view, set once in the constructor.
 */
public final class TmsLayoutCommunityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnFollow;

  @NonNull
  public final CircleImageView imageThumb;

  @NonNull
  public final ImageView imageTypeFlag;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textTime;

  private TmsLayoutCommunityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnFollow, @NonNull CircleImageView imageThumb,
      @NonNull ImageView imageTypeFlag, @NonNull TextView textAuthor, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imageThumb = imageThumb;
    this.imageTypeFlag = imageTypeFlag;
    this.textAuthor = textAuthor;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the view
   * is left unattached.
   */
  @NonNull
  public static TmsLayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the view is
    // added by hand below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tms_layout_community_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutCommunityHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up. After a break out of the labelled block, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_follow;
      // findViewById searches the root and its descendants. The result is cast to the variable's
      // type, so a view of another class under this id throws ClassCastException.
      QMUIRoundButton btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      CircleImageView imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.image_type_flag;
      ImageView imageTypeFlag = rootView.findViewById(id);
      if (imageTypeFlag == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The cast requires the root itself to
      // be a LinearLayout.
      return new TmsLayoutCommunityHeaderBinding((LinearLayout) rootView, btnFollow, imageThumb,
          imageTypeFlag, textAuthor, textTime);
    }
    // With both image_thumb and text_time missing, the checks stop at image_thumb. getResourceName
    // gives it in package:id/entry form, so the message ends in ":id/image_thumb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
