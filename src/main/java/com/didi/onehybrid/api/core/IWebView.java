package com.didi.onehybrid.api.core;

import android.app.Activity;
import android.view.View;

import com.didi.onehybrid.jsbridge.BridgeInvoker;

/** The web engine's web view, as the container and its function items use it. */
public interface IWebView {
    View getView();

    void loadUrl(String url);

    String getOriginalUrl();

    void removeJavascriptInterface(String name);

    void setWebContentsDebugEnabled(boolean enabled);

    IWebSettings getWebSettings();

    void setWebViewClient(IWebViewClient client);

    void setWebChromeClient(IWebChromeClient client);

    /** The activity the view is shown in, or null. */
    Activity getActivity();

    /** What the container attached to this view under a key ("webDelegate", "whiteChecker"). */
    Object getExtraData(String key);

    BridgeInvoker getBridgeInvoker();
}
