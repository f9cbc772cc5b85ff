package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

import java.util.Map;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IWebResourceRequest {
    Uri getUrl();
    String getUrlHost();
    boolean isForMainFrame();
    boolean isRedirect();
    boolean hasGesture();
    String getMethod();
    Map<String, String> getRequestHeaders();
    Map<String, String> getRequestQuery();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();

    /** The same address as {@link #getUrl()}. */
    default Uri getUri() {
        return getUrl();
    }
}
