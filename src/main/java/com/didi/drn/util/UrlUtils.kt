package com.didi.drn.util

import android.net.Uri
import java.net.URLDecoder

/** Reads DRN links: http(s) pages and app-scheme routes with their query parameters. */
object UrlUtils {
    @JvmStatic
    fun isHttpUrl(url: String): Boolean = url.startsWith("http://", true) || url.startsWith("https://", true)

    /** A route of an app scheme, such as drn://router/page?... */
    @JvmStatic
    fun isSchemeUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        return !scheme.isNullOrEmpty() && !isHttpUrl(url) && url.contains("://")
    }

    @JvmStatic
    fun parseUri(url: String): Uri = Uri.parse(url)

    /** The raw (still encoded) values of a query by name. */
    @JvmStatic
    fun parseQuery(query: String?): Map<String, String> {
        if (query.isNullOrEmpty()) return emptyMap()
        return query.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) it to "" else it.substring(0, i) to it.substring(i + 1)
        }
    }

    @JvmStatic
    fun decode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: IllegalArgumentException) {
        value
    }
}
