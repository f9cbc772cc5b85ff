/*
 * Adapts a nullable platform PermissionRequest to IPermissionRequest; the getters return null, and
 * grant and deny do nothing, when it is absent.
 */
package com.didi.onehybrid.android.wrapper

import android.net.Uri
import android.webkit.PermissionRequest
import com.didi.onehybrid.api.wrapper.IPermissionRequest

/**
 * PermissionRequest wrapper counterpart
 */
class PermissionRequestImpl(val origin: PermissionRequest?) : IPermissionRequest {

    /**
     * Returns the requesting page's origin URI, not the wrapped object, which getOriginEntity
     * returns instead.
     */
    override fun getOrigin(): Uri? {
        return origin?.origin
    }

    override fun getResources(): Array<String?>? {
        return origin?.resources
    }

    override fun grant(resources: Array<String?>?) {
        origin?.grant(resources)
    }

    override fun deny() {
        origin?.deny()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
