package com.didi.onehybrid.jsbridge;

import android.webkit.WebView;

/** Runs script in a web view's page, on the view's thread. */
public class BridgeInvoker {
    private final WebView webView;

    public BridgeInvoker(WebView webView) {
        this.webView = webView;
    }

    /** Loads a "javascript:" address into the page. */
    public void loadUrl(String url) {
        webView.post(() -> webView.loadUrl(url));
    }
}
