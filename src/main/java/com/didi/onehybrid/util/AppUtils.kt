package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.Pair
import com.didi.onehybrid.FusionEngine

/** Facts about the device and the app, and URL helpers, for the web engine. */
object AppUtils {

    private fun activityManager(): ActivityManager? =
        FusionEngine.application?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    /** A low-RAM device keeps no pooled web views. */
    fun isLowEndDevice(): Boolean = activityManager()?.isLowRamDevice ?: false

    fun isLowMemory(): Boolean {
        val info = ActivityManager.MemoryInfo()
        activityManager()?.getMemoryInfo(info) ?: return false
        return info.lowMemory
    }

    fun isDebuggable(context: Context?): Boolean =
        context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Splits a URL at its first '?': the part before, and the query after ("" when none). */
    fun splitUrl(url: String): Pair<String, String> {
        val at = url.indexOf('?')
        return if (at < 0) Pair(url, "") else Pair(url.substring(0, at), url.substring(at + 1).substringBefore('#'))
    }

    /** The decoded name-value pairs of a query string. */
    fun parseParams(query: String): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        for (part in query.split('&')) {
            if (part.isEmpty()) continue
            val name = part.substringBefore('=')
            params[Uri.decode(name)] = Uri.decode(part.substringAfter('=', ""))
        }
        return params
    }
}
