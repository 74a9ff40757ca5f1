/*
 * Binds the three views of the tms_item_orderedlist layout, whose root is a QMUILinearLayout, to
 * final fields. inflate builds the layout, and bind looks up item_content, item_ordered and
 * item_ordered_bg in that order, throwing NullPointerException with the name of the first one that
 * is absent.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsItemOrderedlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to QMUILinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemOrdered;

  @NonNull
  public final QMUIRadiusImageView2 itemOrderedBg;

  /**
   * Called only from bind, once all three views are found.
   */
  private TmsItemOrderedlistBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemOrdered,
      @NonNull QMUIRadiusImageView2 itemOrderedBg) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemOrdered = itemOrdered;
    this.itemOrderedBg = itemOrderedBg;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemOrderedlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemOrderedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens through addView below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.tms_item_orderedlist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemOrderedlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_ordered;
      TextView itemOrdered = rootView.findViewById(id);
      if (itemOrdered == null) {
        break missingId;
      }

      id = R.id.item_ordered_bg;
      QMUIRadiusImageView2 itemOrderedBg = rootView.findViewById(id);
      if (itemOrderedBg == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null.
      return new TmsItemOrderedlistBinding((QMUILinearLayout) rootView, itemContent, itemOrdered,
          itemOrderedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
