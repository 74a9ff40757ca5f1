/*
 * Base of the app's web pages: shows the url of the argument "BaseAndroidWebFragment_web_url" in
 * a web view (AgentWeb) that fills the fragment. Subclasses add their JavaScript objects in
 * onViewCreated, before the page loads (onViewStateRestored), and hear of each loaded page in
 * onWebPageFinished.
 */
package com.norrenia.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.just.library.AgentWeb;

public class BaseAndroidWebFragment extends Fragment {
    public static final String WEB_URL = "BaseAndroidWebFragment_web_url";

    protected AgentWeb mAgentWeb;
    protected String mUrl;
    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments() == null ? null : getArguments().getString(WEB_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mAgentWeb = new AgentWeb(root, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebPageFinished(view, url);
            }
        });
        return root;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // after the subclasses' onViewCreated, so that the page finds their JavaScript objects
        if (!TextUtils.isEmpty(mUrl)) {
            mAgentWeb.getLoader().loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAgentWeb.destroy();
    }

    /**
     * A page of the web view has finished loading.
     */
    protected void onWebPageFinished(WebView view, String url) {
    }
}
