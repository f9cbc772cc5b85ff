/*
 * Chainable contract for loading a sized marker icon from a URL: set a default icon, context and
 * listener, then call loadIcon.
 */
package com.sdk.address.address.confirm.search.page.map

import android.content.Context

interface IMarkerIconLoader {
    fun defIcon(iconResId: Int): IMarkerIconLoader
    fun with(context: Context?): IMarkerIconLoader
    fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader
    fun loadIcon(url: String, width: Int, height: Int)
    fun destroy()
}
