/*
 * Binds a sub-page whose TmsBackgroundFrameLayout root holds a header frame, a body frame and an
 * included no-network layout. bind resolves the two frames directly, then finds the include's root
 * and wraps it with TmsLayoutNotNetBinding.bind. The nested binding is therefore complete before
 * this one is built.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;

public final class TmsPageSubBinding implements ViewBinding {
  @NonNull
  private final TmsBackgroundFrameLayout rootView;

  @NonNull
  public final FrameLayout frameBody;

  @NonNull
  public final FrameLayout frameHeader;

  /**
   * Exposed as a binding rather than a view; the include's root is reached through
   * layoutNotNet.getRoot().
   */
  @NonNull
  public final TmsLayoutNotNetBinding layoutNotNet;

  private TmsPageSubBinding(@NonNull TmsBackgroundFrameLayout rootView,
      @NonNull FrameLayout frameBody, @NonNull FrameLayout frameHeader,
      @NonNull TmsLayoutNotNetBinding layoutNotNet) {
    this.rootView = rootView;
    this.frameBody = frameBody;
    this.frameHeader = frameHeader;
    this.layoutNotNet = layoutNotNet;
  }

  @Override
  @NonNull
  public TmsBackgroundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsPageSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsPageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens through addView, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tms_page_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsPageSubBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.frame_body;
      FrameLayout frameBody = rootView.findViewById(id);
      if (frameBody == null) {
        break missingId;
      }

      id = R.id.frame_header;
      FrameLayout frameHeader = rootView.findViewById(id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.layout_not_net;
      View layoutNotNet = rootView.findViewById(id);
      if (layoutNotNet == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root has been found. A view missing inside
      // the no-network layout is thrown from that bind, not reported under the IDs checked here.
      TmsLayoutNotNetBinding binding_layoutNotNet = TmsLayoutNotNetBinding.bind(layoutNotNet);

      // The cast requires the layout root to be a TmsBackgroundFrameLayout; otherwise it throws
      // ClassCastException.
      return new TmsPageSubBinding((TmsBackgroundFrameLayout) rootView, frameBody, frameHeader,
          binding_layoutNotNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
