package com.didi.sdk.business.core.home.util

import android.net.Uri

/** Adds query parameters to a jump address. */
class HomeUrlBuilder(private val url: String) {
    private val params = LinkedHashMap<String, String>()

    fun add(key: String, value: String): HomeUrlBuilder = apply { params[key] = value }

    fun build(): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        return builder.build().toString()
    }
}
