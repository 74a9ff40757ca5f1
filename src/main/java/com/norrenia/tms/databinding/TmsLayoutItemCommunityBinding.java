/*
 * Binds a community list item made of three included sections, header, body and bottom, and wraps
 * each section in its own binding class. bind finds each section's root by ID and hands it
 * straight to that section's bind. A view missing inside a section therefore surfaces from the
 * nested bind rather than from this class.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;

public final class TmsLayoutItemCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TmsLayoutCommunityBodyBinding body;

  @NonNull
  public final TmsLayoutCommunityBottomBinding bottom;

  @NonNull
  public final TmsLayoutCommunityHeaderBinding header;

  private TmsLayoutItemCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull TmsLayoutCommunityBodyBinding body, @NonNull TmsLayoutCommunityBottomBinding bottom,
      @NonNull TmsLayoutCommunityHeaderBinding header) {
    this.rootView = rootView;
    this.body = body;
    this.bottom = bottom;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView, so a null parent
    // combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tms_layout_item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutItemCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.body;
      View body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }
      // The body is bound right after its lookup, so a missing view inside the body layout throws
      // before bottom and header are even searched.
      TmsLayoutCommunityBodyBinding bodyBinding = TmsLayoutCommunityBodyBinding.bind(body);

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      TmsLayoutCommunityBottomBinding bottomBinding = TmsLayoutCommunityBottomBinding.bind(bottom);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      TmsLayoutCommunityHeaderBinding headerBinding = TmsLayoutCommunityHeaderBinding.bind(header);

      // The root is cast to LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new TmsLayoutItemCommunityBinding((LinearLayout) rootView, bodyBinding, bottomBinding,
          headerBinding);
    }
    // Only the three section IDs checked in this method can reach this point; views missing inside
    // a section are reported by that section's own binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
