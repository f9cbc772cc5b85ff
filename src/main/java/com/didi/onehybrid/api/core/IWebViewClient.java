package com.didi.onehybrid.api.core;

import com.didi.onehybrid.api.wrapper.IWebResourceError;
import com.didi.onehybrid.api.wrapper.IWebResourceRequest;
import com.didi.onehybrid.api.wrapper.IWebResourceResponse;

/** The page-loading callbacks of an {@link IWebView}; each has a pass-through default. */
public interface IWebViewClient {
    default boolean shouldOverrideUrlLoading(IWebView view, String url) {
        return false;
    }

    default IWebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request) {
        return null;
    }

    default void onPageFinished(IWebView view, String url) {
    }

    default void onReceivedError(IWebView view, IWebResourceRequest request, IWebResourceError error) {
    }

    default void onReceivedHttpError(IWebView view, IWebResourceRequest request, IWebResourceResponse errorResponse) {
    }
}
