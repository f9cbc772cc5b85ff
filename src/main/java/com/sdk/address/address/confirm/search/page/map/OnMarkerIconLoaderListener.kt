/*
 * Callback through which a marker icon loader delivers its bitmap result.
 */
package com.sdk.address.address.confirm.search.page.map

import android.graphics.Bitmap

interface OnMarkerIconLoaderListener {
    fun onLoadFinish(resource: Bitmap?)
}
