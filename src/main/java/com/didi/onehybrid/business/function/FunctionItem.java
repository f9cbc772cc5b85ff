package com.didi.onehybrid.business.function;

import com.didi.onehybrid.api.core.IWebChromeClient;
import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.api.core.IWebViewClient;
import com.didi.onehybrid.api.wrapper.IConsoleMessage;
import com.didi.onehybrid.api.wrapper.IWebResourceError;
import com.didi.onehybrid.api.wrapper.IWebResourceRequest;
import com.didi.onehybrid.api.wrapper.IWebResourceResponse;

/**
 * One link of a web view's callback chain: each callback a subclass doesn't answer goes on to the
 * next link; the chain's end answers with the defaults (no response, not handled).
 */
public class FunctionItem implements IWebViewClient, IWebChromeClient {
    private FunctionItem next;

    /** Links {@code next} after this item and returns it, so a chain can be built in one line. */
    public FunctionItem setNext(FunctionItem next) {
        this.next = next;
        return next;
    }

    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, String url) {
        return next != null && next.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public IWebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request) {
        return next != null ? next.shouldInterceptRequest(view, request) : null;
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        if (next != null) next.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(IWebView view, IWebResourceRequest request, IWebResourceError error) {
        if (next != null) next.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(IWebView view, IWebResourceRequest request, IWebResourceResponse errorResponse) {
        if (next != null) next.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onProgressChanged(IWebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onConsoleMessage(IConsoleMessage message) {
        return next != null && next.onConsoleMessage(message);
    }
}
