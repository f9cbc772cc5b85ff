package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IQuotaUpdater {
    void updateQuota(long newQuota);
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
