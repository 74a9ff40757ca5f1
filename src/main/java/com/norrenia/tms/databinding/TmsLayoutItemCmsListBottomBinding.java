/*
 * Holds typed references to the bottom row of a CMS list item: a LinearLayout root holding an ad
 * button, a container and five text views. Both inflate overloads end in bind, and bind can also
 * be called on a view tree that already exists. bind checks every child before it builds the
 * object, so a returned binding never holds a null field.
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

public final class TmsLayoutItemCmsListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonAd;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final TextView textPublishSource;

  @NonNull
  public final TextView textPublishTime;

  @NonNull
  public final TextView textSpecial;

  @NonNull
  public final TextView textSticky;

  @NonNull
  public final TextView textViewCount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private TmsLayoutItemCmsListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonAd, @NonNull LinearLayoutCompat linearContainer,
      @NonNull TextView textPublishSource, @NonNull TextView textPublishTime,
      @NonNull TextView textSpecial, @NonNull TextView textSticky, @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.buttonAd = buttonAd;
    this.linearContainer = linearContainer;
    this.textPublishSource = textPublishSource;
    this.textPublishTime = textPublishTime;
    this.textSpecial = textSpecial;
    this.textSticky = textSticky;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent
    // type. Attaching is false here and is done by addView below, so inflate returns the layout
    // root rather than the parent. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.tms_layout_item_cms_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the exception with
    // id still set to the lookup that failed. For example, if text_sticky is absent, the first
    // five lookups succeed and the message names text_sticky.
    missingId: {
      id = R.id.button_ad;
      QMUIRoundButton buttonAd = rootView.findViewById(id);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayoutCompat linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.text_publish_source;
      TextView textPublishSource = rootView.findViewById(id);
      if (textPublishSource == null) {
        break missingId;
      }

      id = R.id.text_publish_time;
      TextView textPublishTime = rootView.findViewById(id);
      if (textPublishTime == null) {
        break missingId;
      }

      id = R.id.text_special;
      TextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      id = R.id.text_sticky;
      TextView textSticky = rootView.findViewById(id);
      if (textSticky == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type makes bind
      // throw ClassCastException here.
      return new TmsLayoutItemCmsListBottomBinding((LinearLayout) rootView, buttonAd,
          linearContainer, textPublishSource, textPublishTime, textSpecial, textSticky,
          textViewCount);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
