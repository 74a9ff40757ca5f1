/*
 * Binds the views of the tms_vertical_list_block layout, the frame of the list blocks: a
 * ConsecutiveScrollerLayout root with top and bottom spaces around an inner container that holds
 * one RecyclerView. bind throws if any child is missing.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Only bind creates instances; both inflate overloads inflate tms_vertical_list_block and pass the
 * root to it.
 */
public final class TmsVerticalListBlockBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * This is a second ConsecutiveScrollerLayout nested inside the root one. Keep the id spelling
   * concent_container, since bind looks it up by that id.
   */
  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final Space topSpace;

  private TmsVerticalListBlockBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull RecyclerView recyclerContent, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.recyclerContent = recyclerContent;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsVerticalListBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsVerticalListBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It never attaches during inflation. With attachToParent true, the root is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.tms_vertical_list_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsVerticalListBlockBinding bind(@NonNull View rootView) {
    // Lookups run bottom_space, concent_container, recycler_content, top_space. id holds the one
    // being checked, so the first missing view in that order is the one reported.
    int id;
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

      id = R.id.recycler_content;
      // The lookup starts at the root, so the RecyclerView is found at any depth, not only as a
      // direct child of concentContainer.
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The root itself must be a
      // ConsecutiveScrollerLayout, or the cast throws ClassCastException.
      return new TmsVerticalListBlockBinding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, recyclerContent, topSpace);
    }
    // getResourceName gives the id in package:id/entry form, so the exception names, for example,
    // recycler_content when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
