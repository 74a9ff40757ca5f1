/*
 * Chooses the fragment for a page model. Root pages with a footer get FooterPage, pages with a
 * header or body get SubPage, and anything else gets a PlaceholderPage. The class also builds a
 * web fragment for a link and maps function type strings to fragments from other modules' routers.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.model.PageModel;

public class PageFactory {

    public static Fragment createPage(PageModel page, boolean isRootPage) {
        if (page == null) return null;
        // A footer is ignored on non-root pages, which fall through to SubPage or PlaceholderPage.
        if (page.getFooter() != null && isRootPage) {
            return FooterPage.newInstance(page);
        } else if (page.getHeader() != null || page.getBody() != null) {
            return SubPage.newInstance(page);
        } else {
            return PlaceholderPage.newInstance(page.getId(), isRootPage);
        }
    }

    public static Fragment createLinkPage(String link) {
        VoteWebFragment fragment = new VoteWebFragment();
        Bundle bundle = new Bundle();
        // The link reaches the web fragment through its arguments under this key.
        bundle.putString("BaseAndroidWebFragment_web_url", link);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment createFunctionPage(String functionType) {
        // A null functionType makes the string switch throw. All the listed keys up to the first
        // escaped key fall through to the same service-account fragment. Unmatched types and one
        // escaped key get a plain empty Fragment.
        switch (functionType) {
            case "credits":
            case "qrcode":
            case "message":
            case "search":
            case "publish":
            case "publishBaoliao":
            case "publishCms":
            case "publishCommunity":
            case "publishLive":
            case "publishPaike":
            case "\u767e\u59d3\u95ee\u653f":
                return RouteCenter.serviceAccountRouter().getDaZhouWenzhengFragment();
            case "user":
                return RouteCenter.userCenterRouter().getMyInfoFragment();
            case "\u70ed\u70b9\u8d44\u8baf":
                return new Fragment();
            case "\u65b0\u95fb\u7ebf\u7d22":
                return RouteCenter.clueRouter().getClueMainFragment();
        }
        return new Fragment();
    }

}
