package com.didi.onehybrid.api.wrapper;

import android.graphics.Bitmap;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IWebHistoryItem {
    String getUrl();
    String getOriginalUrl();
    String getTitle();
    Bitmap getFavicon();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
