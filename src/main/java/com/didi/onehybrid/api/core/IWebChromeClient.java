package com.didi.onehybrid.api.core;

import com.didi.onehybrid.api.wrapper.IConsoleMessage;

/** The page-progress and console callbacks of an {@link IWebView}; each has a pass-through default. */
public interface IWebChromeClient {
    default void onProgressChanged(IWebView view, int newProgress) {
    }

    default boolean onConsoleMessage(IConsoleMessage message) {
        return false;
    }
}
