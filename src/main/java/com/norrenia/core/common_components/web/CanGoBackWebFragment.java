/*
 * A web page in its own screen (VoteWebFragment's page and bridge): the back press steps back
 * through the page's history before it leaves the screen.
 */
package com.norrenia.core.common_components.web;

import android.webkit.WebView;

import com.ds.fragmentbackhandler.FragmentBackHandler;

public class CanGoBackWebFragment extends VoteWebFragment implements FragmentBackHandler {

    @Override
    public boolean onBackPressed() {
        WebView webView = mAgentWeb.getWebCreator().get();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
