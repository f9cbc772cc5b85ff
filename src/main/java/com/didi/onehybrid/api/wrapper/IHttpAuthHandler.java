package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IHttpAuthHandler {
    boolean useHttpAuthUsernamePassword();
    void cancel();
    void proceed(String username, String password);
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
