/*
 * Binds a page footer layout with a RelativeLayout root holding a navigation row, a frame
 * container and a MainTabNavigationView tab bar. inflate builds the view tree and always calls
 * bind, which fails fast with the ID of the first missing child. Once an instance exists, all
 * three public fields are non-null.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.tms.R;

public final class TmsPageFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appMainBotNavRl;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MainTabNavigationView mainTab;

  private TmsPageFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appMainBotNavRl, @NonNull FrameLayout frameContainer,
      @NonNull MainTabNavigationView mainTab) {
    this.rootView = rootView;
    this.appMainBotNavRl = appMainBotNavRl;
    this.frameContainer = frameContainer;
    this.mainTab = mainTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in addView, so the return value is
    // always the layout root.
    View root = inflater.inflate(R.layout.tms_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsPageFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run app_main_bot_nav_rl, then frame_container, then main_tab. If the first two
    // are present and main_tab is absent, id still holds R.id.main_tab when the block is left, and
    // that name appears in the exception.
    missingId: {
      id = R.id.app_main_bot_nav_rl;
      RelativeLayout appMainBotNavRl = rootView.findViewById(id);
      if (appMainBotNavRl == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.main_tab;
      MainTabNavigationView mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException.
      return new TmsPageFooterBinding((RelativeLayout) rootView, appMainBotNavRl, frameContainer,
          mainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
