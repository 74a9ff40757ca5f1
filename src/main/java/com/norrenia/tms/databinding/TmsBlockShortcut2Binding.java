/*
 * Binds the views of tms_block_shortcut_2: the shortcut style-2 row, a RecyclerView inside the
 * sliding TmsHorizontalScrollView, in a block of top/bottom spaces and a content container.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.norrenia.tms.widgets.TmsHorizontalScrollView;

public final class TmsBlockShortcut2Binding implements ViewBinding {
  /**
   * The root is a ConsecutiveScrollerLayout, the same type as concentContainer; bind casts to that
   * type, so the layout must keep it as root.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * The field name follows the layout ID concent_container; renaming that ID in the XML changes
   * the R.id constant that bind uses, so both must change together.
   */
  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final RecyclerView horRecycler;

  @NonNull
  public final TmsHorizontalScrollView hsvView;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Named after the ID tms_backgroud_fragme_layout as spelled; its type is the module's
   * TmsBackgroundFrameLayout, so the XML must declare that exact class or the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final TmsBackgroundFrameLayout tmsBackgroudFragmeLayout;

  @NonNull
  public final Space topSpace;

  private TmsBlockShortcut2Binding(@NonNull ConsecutiveScrollerLayout rootView, @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer, @NonNull RecyclerView horRecycler, @NonNull TmsHorizontalScrollView hsvView, @NonNull LinearLayout linearContainer, @NonNull TmsBackgroundFrameLayout tmsBackgroudFragmeLayout, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.horRecycler = horRecycler;
    this.hsvView = hsvView;
    this.linearContainer = linearContainer;
    this.tmsBackgroudFragmeLayout = tmsBackgroudFragmeLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockShortcut2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no container LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockShortcut2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the LayoutParams suit it; the view is then added by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_block_shortcut_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockShortcut2Binding bind(@NonNull View rootView) {
    int id;
    // The seven views are looked up in alphabetical ID order, each storing its ID in id first, so
    // a break reports the first missing one in that order, e.g. hor_recycler before hsv_view.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.hor_recycler;
      RecyclerView horRecycler = rootView.findViewById(id);
      if (horRecycler == null) {
        break missingId;
      }

      id = R.id.hsv_view;
      TmsHorizontalScrollView hsvView = rootView.findViewById(id);
      if (hsvView == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.tms_backgroud_fragme_layout;
      TmsBackgroundFrameLayout tmsBackgroudFragmeLayout = rootView.findViewById(id);
      if (tmsBackgroudFragmeLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConsecutiveScrollerLayout.
      return new TmsBlockShortcut2Binding((ConsecutiveScrollerLayout) rootView, bottomSpace, concentContainer, horRecycler, hsvView, linearContainer, tmsBackgroudFragmeLayout, topSpace);
    }
    // getResourceName converts the ID left in id into its resource name, so the exception names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
