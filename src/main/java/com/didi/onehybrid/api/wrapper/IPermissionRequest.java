package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

/** The web engine's view of a platform WebView object; the android.wrapper classes implement it. */
public interface IPermissionRequest {
    Uri getOrigin();
    String[] getResources();
    void grant(String[] resources);
    void deny();
    /** The platform object this wraps, or null. */
    Object getOriginEntity();
}
