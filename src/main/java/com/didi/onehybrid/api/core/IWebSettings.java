package com.didi.onehybrid.api.core;

import android.content.Context;

/** The settings of an {@link IWebView}. */
public interface IWebSettings {
    enum PluginState { ON, ON_DEMAND, OFF }

    enum RenderPriority { NORMAL, HIGH, LOW }

    void setPluginState(PluginState state);

    void setJavaScriptEnabled(boolean enabled);

    void setAllowFileAccess(boolean allow);

    void setLoadsImagesAutomatically(boolean flag);

    void setUseWideViewPort(boolean use);

    void setBuiltInZoomControls(boolean enabled);

    void setDefaultTextEncodingName(String encoding);

    void setDomStorageEnabled(boolean flag);

    void setCacheMode(int mode);

    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    void setRenderPriority(RenderPriority priority);

    void setMixedContentMode(int mode);

    void setUserAgentString(String ua);

    String getDefaultUserAgent(Context context);

    void setBlockNetworkImage(boolean flag);
}
