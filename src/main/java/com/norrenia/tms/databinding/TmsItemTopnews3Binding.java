/*
 * Binds the views of tms_item_topnews_3: a headline row, the title over a line holding the
 * sticky tag and the publish source.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * bind builds an instance only after all four views are found under the root. The fields never
 * change afterwards.
 */
public final class TmsItemTopnews3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as LinearLayoutCompat, a ViewGroup, so callers get the container itself rather than only
   * its text.
   */
  @NonNull
  public final LinearLayoutCompat flagLl;

  /**
   * text_flag must be a QMUIRoundButton, while text_publish_source and text_title only need to be
   * TextViews. A wrong class at text_flag throws ClassCastException in bind.
   */
  @NonNull
  public final QMUIRoundButton textFlag;

  @NonNull
  public final TextView textPublishSource;

  @NonNull
  public final TextView textTitle;

  private TmsItemTopnews3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat flagLl, @NonNull QMUIRoundButton textFlag, @NonNull TextView textPublishSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.flagLl = flagLl;
    this.textFlag = textFlag;
    this.textPublishSource = textPublishSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemTopnews3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemTopnews3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root.
    View root = inflater.inflate(R.layout.tms_item_topnews_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemTopnews3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run flag_ll, text_flag, text_publish_source, text_title. The first null result
    // breaks out with id still set to it.
    missingId: {
      id = R.id.flag_ll;
      LinearLayoutCompat flagLl = rootView.findViewById(id);
      if (flagLl == null) {
        break missingId;
      }

      id = R.id.text_flag;
      QMUIRoundButton textFlag = rootView.findViewById(id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.text_publish_source;
      TextView textPublishSource = rootView.findViewById(id);
      if (textPublishSource == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to LinearLayout last.
      return new TmsItemTopnews3Binding((LinearLayout) rootView, flagLl, textFlag, textPublishSource, textTitle);
    }
    // For example, a missing text_publish_source produces a message ending in
    // ":id/text_publish_source", and text_title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
