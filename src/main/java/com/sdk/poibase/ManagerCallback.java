package com.sdk.poibase;

import android.content.Context;

/** The host's answer to a tap that needs a signed-in user: it starts its sign-in with the position. */
public interface ManagerCallback {
    void onLocationReady(Context context, double lat, double lng, String packageName);
}
