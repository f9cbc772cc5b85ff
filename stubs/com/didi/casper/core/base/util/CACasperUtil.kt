// Stand-in for the Casper card engine: its url helper.
package com.didi.casper.core.base.util

import android.net.Uri

object CACasperUtil {
    fun parseQueryParams(uri: String): Map<String, Any?>? {
        val u = Uri.parse(uri)
        return u.queryParameterNames.associateWith { u.getQueryParameter(it) }
    }
}
