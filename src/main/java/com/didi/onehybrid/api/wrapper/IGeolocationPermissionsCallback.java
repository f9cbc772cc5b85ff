package com.didi.onehybrid.api.wrapper;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IGeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
