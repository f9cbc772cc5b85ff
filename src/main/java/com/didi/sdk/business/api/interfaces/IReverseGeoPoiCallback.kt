/*
 * Gets a reverse geocode result: the found point, or a failure.
 */
package com.didi.sdk.business.api.interfaces

import com.sdk.poibase.model.RpcPoi

interface IReverseGeoPoiCallback {
    fun onSuccess(address: RpcPoi)

    fun onFail()
}
