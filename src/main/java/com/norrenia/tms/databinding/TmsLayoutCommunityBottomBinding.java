/*
 * Binds the tms_layout_community_bottom layout, a LinearLayout root with four FrameLayout
 * containers for collect, comment, like and share, each alongside a TextView. Construction always
 * goes through bind, either directly or via inflate. bind finds all eight children by id before
 * building the holder, and the first missing one stops it with an exception.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;

public final class TmsLayoutCommunityBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four FrameLayout fields are checked before any of the TextView fields in bind, so a
   * missing container is reported ahead of a missing text.
   */
  @NonNull
  public final FrameLayout collectContainer;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textShare;

  /**
   * Receives the views in the same order as the fields; only bind calls it, after every lookup has
   * succeeded.
   */
  private TmsLayoutCommunityBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collectContainer, @NonNull FrameLayout commentContainer,
      @NonNull FrameLayout likeContainer, @NonNull FrameLayout shareContainer,
      @NonNull TextView textCollect, @NonNull TextView textComment, @NonNull TextView textLike,
      @NonNull TextView textShare) {
    this.rootView = rootView;
    this.collectContainer = collectContainer;
    this.commentContainer = commentContainer;
    this.likeContainer = likeContainer;
    this.shareContainer = shareContainer;
    this.textCollect = textCollect;
    this.textComment = textComment;
    this.textLike = textLike;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutCommunityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutCommunityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below instead of the inflater; with attachToParent false,
    // the parent, which may be null, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.tms_layout_community_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutCommunityBottomBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Example: if the layout lacks both like_container and text_like, bind stops at
      // like_container, the third lookup, and never reaches text_like.
      id = R.id.collect_container;
      FrameLayout collectContainer = rootView.findViewById(id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.comment_container;
      FrameLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.like_container;
      FrameLayout likeContainer = rootView.findViewById(id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.share_container;
      FrameLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.text_collect;
      TextView textCollect = rootView.findViewById(id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView textLike = rootView.findViewById(id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException here.
      return new TmsLayoutCommunityBottomBinding((LinearLayout) rootView, collectContainer,
          commentContainer, likeContainer, shareContainer, textCollect, textComment, textLike,
          textShare);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
