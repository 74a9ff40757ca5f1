/*
 * Binds the views of tms_item_topnews_2: a headline row with a coloured mark before the title.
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

/**
 * Same shape as the other headline rows, except that button_flag is held as a plain View.
 */
public final class TmsItemTopnews2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class at button_flag is accepted. Its lookup can only fail by the
   * view being absent, never by a cast.
   */
  @NonNull
  public final View buttonFlag;

  @NonNull
  public final TextView textTitle;

  private TmsItemTopnews2Binding(@NonNull LinearLayout rootView, @NonNull View buttonFlag, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonFlag = buttonFlag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemTopnews2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left without LayoutParams built from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemTopnews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the row itself. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.tms_item_topnews_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemTopnews2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the code after the block can name whichever view
    // was absent.
    missingId: {
      id = R.id.button_flag;
      View buttonFlag = rootView.findViewById(id);
      if (buttonFlag == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new TmsItemTopnews2Binding((LinearLayout) rootView, buttonFlag, textTitle);
    }
    // For example, a layout lacking text_title yields a message ending in ":id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
