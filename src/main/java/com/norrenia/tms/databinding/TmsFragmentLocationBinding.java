/*
 * Binds the location screen (tms_fragment_location): a LinearLayout root with the current
 * location's label, the switch text that opens the location list, and the frame that holds the
 * location's content group.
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

public final class TmsFragmentLocationBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts rootView to it, so the layout must keep that root type
   * or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found but not filled here; the binding adds no child views to it.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * textAddress and textSwitch are both TextViews; this class sets no text or click handlers on
   * either.
   */
  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textSwitch;

  private TmsFragmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull TextView textAddress,
      @NonNull TextView textSwitch) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.textAddress = textAddress;
    this.textSwitch = textSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the LayoutParams fit it; addView attaches only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsFragmentLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so if several views are missing the message names
      // frame_content before text_address.
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_switch;
      TextView textSwitch = rootView.findViewById(id);
      if (textSwitch == null) {
        break missingId;
      }

      return new TmsFragmentLocationBinding((LinearLayout) rootView, frameContent, textAddress,
          textSwitch);
    }
    // Reached only through a break; getResourceName turns the ID left in id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
