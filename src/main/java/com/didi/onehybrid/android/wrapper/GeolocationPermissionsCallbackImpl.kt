/*
 * Wraps a nullable platform GeolocationPermissions.Callback behind IGeolocationPermissionsCallback
 * and exposes the raw callback through getOriginEntity.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.GeolocationPermissions
import com.didi.onehybrid.api.wrapper.IGeolocationPermissionsCallback

/**
 * GeolocationPermissionsCallback wrapper counterpart
 */
class GeolocationPermissionsCallbackImpl(val origin: GeolocationPermissions.Callback?) : IGeolocationPermissionsCallback {

    override fun invoke(geolocationOrigin: String?, allow: Boolean, retain: Boolean) {
        // Does nothing when origin is null, so no answer reaches the WebView.
        origin?.invoke(geolocationOrigin, allow, retain)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
