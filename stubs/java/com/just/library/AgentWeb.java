/*
 * Stand-in for AgentWeb, the web-view wrapper library, in its old package com.just.library (no
 * registry serves it), written for this build from the app's callers: it drives a real
 * android.webkit.WebView with JavaScript on, added to a parent view that it fills. Only the
 * members the app calls: the JavaScript objects (getJsInterfaceHolder), the url loader
 * (getLoader; a "javascript:" url runs its script in the page) and the WebView (getWebCreator).
 */
package com.just.library;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private static final String JAVASCRIPT = "javascript:";
    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final UrlLoader loader = new UrlLoader();
    private final WebCreator webCreator = new WebCreator();

    @SuppressLint("SetJavaScriptEnabled")
    public AgentWeb(ViewGroup parent, WebViewClient client) {
        webView = new WebView(parent.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(client);
        parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public UrlLoader getLoader() {
        return loader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /**
     * Takes the WebView out of its parent and frees it.
     */
    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public class JsInterfaceHolder {
        /**
         * Makes object's @JavascriptInterface methods callable from the pages as window.name.
         */
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class UrlLoader {
        /**
         * Loads url, or runs the script of a "javascript:" url in the page; from any thread (the
         * page's JavaScript objects are called on a thread of their own).
         */
        public void loadUrl(String url) {
            Runnable load = () -> {
                if (url.startsWith(JAVASCRIPT)) {
                    webView.evaluateJavascript(url.substring(JAVASCRIPT.length()), null);
                } else {
                    webView.loadUrl(url);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                load.run();
            } else {
                new Handler(Looper.getMainLooper()).post(load);
            }
        }
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }
}
