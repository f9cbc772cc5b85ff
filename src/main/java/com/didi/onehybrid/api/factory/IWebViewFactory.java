package com.didi.onehybrid.api.factory;

import android.content.Context;

import com.didi.onehybrid.api.core.IWebView;

/** Makes the web views of the containers. */
public interface IWebViewFactory {
    IWebView createWebView(Context context);
}
