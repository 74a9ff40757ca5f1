/*
 * Shows a root page as a bottom navigation bar with one content fragment per tab. onViewCreated
 * builds the tab items through FooterFactory, styles the bar from the footer config, sizes the
 * fragment cache to the tab count and selects the default tab. A tab click does one of three
 * things: it shows the cached fragment, lazily creates and adds one from the item's redirect, or
 * routes away through TmsRouter for redirect-type operations, leaving the content unchanged.
 * Hidden fragments are capped at STARTED and the shown one at RESUMED, so only the visible tab is
 * resumed. Gray mode is applied to the bar and, per tab, to the whole window.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.model.FooterModel;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.PageRedirect;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.tms.util.TmsExtensionMethods;

public class FooterPage extends BasePage implements MainTabNavigationView.BotNavClickListener {
    private RelativeLayout app_main_bot_nav_rl;
    private MainTabNavigationView mainTabNavigationView;
    /**
     * Lazily filled cache indexed by tab position. A null slot means the tab has no fragment yet,
     * and redirect-only tabs never get one.
     */
    private Fragment[] fragments;
    /**
     * Stays 0 when checkDefaultIndex finds no match. It also decides which tab may keep home gray
     * styling.
     */
    private int defaultIndex;

    public static FooterPage newInstance(PageModel page) {
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        FooterPage fragment = new FooterPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_page_footer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        app_main_bot_nav_rl = view.findViewById(R.id.app_main_bot_nav_rl);
        mainTabNavigationView = view.findViewById(R.id.main_tab);
        mainTabNavigationView.setBotNavClickListener(this);
        if (page != null && page.getFooter() != null && page.getFooter().getDataProps() != null) {
            // Without ui props the bar gets no items, as FooterFactory gives none without a config.
            if (page.getFooter().getUiProps() != null) {
                mainTabNavigationView.setBottomItems(FooterFactory.createBottomItem(getContext(), page.getFooter().getUiProps().getStyleKey(), page.getFooter().getDataProps(), page.getFooter().getUiProps().getConfig()));
            }
            setBottomConfig();
            // The cache is sized before the default tab is selected, because clicks index straight
            // into it. Tab fragments that outlived an earlier view of this page are taken back
            // into it by their position tags.
            fragments = new Fragment[page.getFooter().getDataProps().size()];
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getChildFragmentManager().findFragmentByTag(String.valueOf(i));
            }
            checkDefaultIndex();
            mainTabNavigationView.updateSelectedItem(defaultIndex);
        }
        if (GrayManager.getInstance().checkGray()) {
            GrayManager.getInstance().setLayerGrayType(app_main_bot_nav_rl);
        }
    }

    private void checkDefaultIndex() {
        if (CommonExtensionMethods.isEmpty(page.getFooter().getDataProps())) {
            return;
        }
        for (int i = 0; i < page.getFooter().getDataProps().size(); i++) {
            // On the home page, the default is the tab whose page redirect targets the home page
            // id from main settings. On other pages it is the first item marked selected.
            if (page.isHomePage()) {
                RedirectionModel redirectionModel = page.getFooter().getDataProps().get(i).getRedirection();
                // Non-page redirects cannot point at the home page, so they are skipped.
                if (!redirectionModel.getType().equals("page")) {
                    continue;
                }
                PageRedirect.Page relatedData = ((PageRedirect) redirectionModel).getRelatedData();
                if (relatedData != null) {
                    if (relatedData.getId() == MainSettingsManager.getInstance().getMainSettings().getHomePageId()) {
                        defaultIndex = i;
                        break;
                    }
                }
            } else {
                if (page.getFooter().getDataProps().get(i).isSelected()) {
                    defaultIndex = i;
                    break;
                }
            }
        }
    }

    private void setBottomConfig() {
        if (page.getFooter().getUiProps() == null || page.getFooter().getUiProps().getConfig() == null) {
            return;
        }
        Config.FooterConfig footerConfig = page.getFooter().getUiProps().getConfig();
        // Background precedence: an image attachment id wins. Otherwise backgroundColor is used,
        // then blockBackgroundColor if that gives 0. If both give 0, no background is set.
        if (!TextUtils.isEmpty(footerConfig.getBgImageId())) {
            AttachmentModel attachmentModel = page.getFooter().getUiProps().getAttachmentById(footerConfig.getBgImageId());
            // Only an ImageAttachment.Image sets the image. Any other attachment leaves the
            // background unchanged.
            if (attachmentModel != null && attachmentModel.getRelatedData() instanceof ImageAttachment.Image) {
                mainTabNavigationView.setBackgroundImage(((ImageAttachment.Image) attachmentModel.getRelatedData()).getUrl());
            }
        } else {
            if (TmsExtensionMethods.getHexColor(footerConfig.getBackgroundColor()) != 0) {
                mainTabNavigationView.setViewBackground(TmsExtensionMethods.getHexColor(footerConfig.getBackgroundColor()),
                        footerConfig.getBorderTopLeftRadius(), footerConfig.getBorderTopRightRadius(),
                        footerConfig.getBorderBottomRightRadius(), footerConfig.getBorderBottomLeftRadius());
            } else {
                if (TmsExtensionMethods.getHexColor(footerConfig.getBlockBackgroundColor()) != 0) {
                    mainTabNavigationView.setViewBackground(TmsExtensionMethods.getHexColor(footerConfig.getBlockBackgroundColor()),
                            footerConfig.getBorderTopLeftRadius(), footerConfig.getBorderTopRightRadius(),
                            footerConfig.getBorderBottomRightRadius(), footerConfig.getBorderBottomLeftRadius());
                }
            }
        }
        // Radii and text colors are applied whichever background was chosen.
        mainTabNavigationView.setBackgroundImageRadius(footerConfig.getBorderTopLeftRadius(), footerConfig.getBorderTopRightRadius(),
                footerConfig.getBorderBottomRightRadius(), footerConfig.getBorderBottomLeftRadius());
        mainTabNavigationView.setTextSelectColor(TmsExtensionMethods.getHexColor(footerConfig.getSelectTextColor()));
        mainTabNavigationView.setUnSelectColor(TmsExtensionMethods.getHexColor(footerConfig.getUnselectTextColor()));
    }

    @Override
    public void onBotItemClicked(View v, int position, boolean onLongClick) {
        // position indexes the cache directly, so it must be below the tab count.
        Fragment fragment = fragments[position];
        if (fragment != null) {
            hideAllFragment();
            // hideAllFragment first commits a separate hide for every cached fragment, including
            // this one. This transaction then shows it again and lets it resume.
            getChildFragmentManager().beginTransaction().show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit();
        } else {
            fragment = createFragment(position);
            if (fragment != null) {
                hideAllFragment();
                fragments[position] = fragment;
                getChildFragmentManager().beginTransaction().add(R.id.frame_container, fragment, String.valueOf(position)).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit();
            } else {
                // With no fragment, the tab navigates through TmsRouter and the current content
                // stays on screen.
                nullItemClick(position);
            }
        }
        LocalThemeConfig themeConfig = ThemeMgr.getThemeConfig();
        // In gray mode with grayType 1 and a real fragment, only the default tab keeps the window
        // gray, and only while the home is currently gray. Other tabs clear the gray. In other
        // gray types, or after a routed click, the whole window is grayed.
        if (GrayManager.getInstance().checkGray()) {
            if (fragment != null && themeConfig.grayType == 1) {
                if (position == defaultIndex && GrayManager.getInstance().isHomeCurrentGray()) {
                    GrayManager.getInstance().setLayerGrayType(mActivity.getWindow().getDecorView());
                } else {
                    GrayManager.getInstance().setNotLayerGrayType(mActivity.getWindow().getDecorView());
                }
            } else {
                GrayManager.getInstance().setLayerGrayType(mActivity.getWindow().getDecorView());
            }
        }
    }

    private Fragment createFragment(int position) {
        FooterModel.Data data = page.getFooter().getDataProps().get(position);
        RedirectionModel redirectionModel = data.getRedirection();
        // Redirect-type operations never give an embedded fragment. The null result sends the
        // click to nullItemClick.
        if (TmsExtensionMethods.isRedirect(data.getOperation())) {
            return null;
        } else {
            Fragment fragment = TmsRouter.includeRedirect(redirectionModel);
            // The VoteWebFragment is handed to TmsMainActivity so that its back press can walk the
            // web history.
            if (fragment instanceof VoteWebFragment && getActivity() instanceof TmsMainActivity) {
                ((TmsMainActivity) getActivity()).setVoteWebFragment((VoteWebFragment) fragment);
            }
            return fragment;
        }
    }

    private void nullItemClick(int position) {
        FooterModel.Data data = page.getFooter().getDataProps().get(position);
        RedirectionModel redirectionModel = data.getRedirection();
        TmsRouter.routeRedirect(getContext(), data.getName(), redirectionModel);
    }

    private void hideAllFragment() {
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    // Capping hidden fragments at STARTED pauses them while their views are kept.
                    getChildFragmentManager().beginTransaction().hide(f).setMaxLifecycle(f, Lifecycle.State.STARTED).commit();
                }
            }
        }
    }
}
