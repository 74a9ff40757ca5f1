/*
 * Binds the tms_layout_community_body layout. Its LinearLayout root holds a MyCollapseeView
 * content view, a TmsGridGroup, a column area with a CircleImageView thumbnail and a name, and a
 * reply area with reply text, like text and a flag button. inflate builds the view tree and passes
 * its root to bind, and bind can also take a root built elsewhere. bind looks up nine ids in a
 * fixed order, stops at the first absent one and throws with that id's resource name, so a
 * returned holder always carries all nine views.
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

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.MyCollapseeView;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsGridGroup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class TmsLayoutCommunityBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonReplyFlag;

  @NonNull
  public final QMUIRoundLinearLayout columnContainer;

  /**
   * gridGroup is typed as TmsGridGroup, so the view with id grid_group must be that class or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final TmsGridGroup gridGroup;

  @NonNull
  public final CircleImageView imageColumnThumb;

  @NonNull
  public final QMUIRoundRelativeLayout replayContainer;

  @NonNull
  public final TextView textColumnName;

  @NonNull
  public final MyCollapseeView textContent;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final TextView textReplyLike;

  /**
   * Private, and it takes the nine views in the same order that bind finds them; a new view in the
   * layout needs a field, a parameter here and a lookup in bind.
   */
  private TmsLayoutCommunityBodyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonReplyFlag, @NonNull QMUIRoundLinearLayout columnContainer,
      @NonNull TmsGridGroup gridGroup, @NonNull CircleImageView imageColumnThumb,
      @NonNull QMUIRoundRelativeLayout replayContainer, @NonNull TextView textColumnName,
      @NonNull MyCollapseeView textContent, @NonNull TextView textReply,
      @NonNull TextView textReplyLike) {
    this.rootView = rootView;
    this.buttonReplyFlag = buttonReplyFlag;
    this.columnContainer = columnContainer;
    this.gridGroup = gridGroup;
    this.imageColumnThumb = imageColumnThumb;
    this.replayContainer = replayContainer;
    this.textColumnName = textColumnName;
    this.textContent = textContent;
    this.textReply = textReply;
    this.textReplyLike = textReplyLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutCommunityBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutCommunityBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.tms_layout_community_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutCommunityBodyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The order here sets which id is reported. Example: with column_container and text_reply
      // both absent, column_container is named, because it is checked second and text_reply
      // eighth.
      id = R.id.button_reply_flag;
      QMUIRoundButton buttonReplyFlag = rootView.findViewById(id);
      if (buttonReplyFlag == null) {
        break missingId;
      }

      id = R.id.column_container;
      QMUIRoundLinearLayout columnContainer = rootView.findViewById(id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.grid_group;
      TmsGridGroup gridGroup = rootView.findViewById(id);
      if (gridGroup == null) {
        break missingId;
      }

      id = R.id.image_column_thumb;
      CircleImageView imageColumnThumb = rootView.findViewById(id);
      if (imageColumnThumb == null) {
        break missingId;
      }

      id = R.id.replay_container;
      QMUIRoundRelativeLayout replayContainer = rootView.findViewById(id);
      if (replayContainer == null) {
        break missingId;
      }

      id = R.id.text_column_name;
      TextView textColumnName = rootView.findViewById(id);
      if (textColumnName == null) {
        break missingId;
      }

      // textContent is a MyCollapseeView, not a TextView, even though its id is text_content; the
      // view declared in the layout must match that type.
      id = R.id.text_content;
      MyCollapseeView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_reply;
      TextView textReply = rootView.findViewById(id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.text_reply_like;
      TextView textReplyLike = rootView.findViewById(id);
      if (textReplyLike == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; it is the same object that getRoot later returns.
      return new TmsLayoutCommunityBodyBinding((LinearLayout) rootView, buttonReplyFlag,
          columnContainer, gridGroup, imageColumnThumb, replayContainer, textColumnName,
          textContent, textReply, textReplyLike);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
