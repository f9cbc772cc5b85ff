package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface ISafeBrowsingResponse {
    void showInterstitial(boolean allowReporting);
    void proceed(boolean report);
    void backToSafety(boolean report);
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
