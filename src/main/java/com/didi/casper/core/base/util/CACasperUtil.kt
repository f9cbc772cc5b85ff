package com.didi.casper.core.base.util

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.net.Uri

/** The Casper SDK's helpers: the app context it was started with, debug state, url and size helpers. */
object CACasperUtil {
    @Volatile
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun initWithContext(context: Context) = init(context)

    fun getContext(): Context? = appContext

    fun isDebug(context: Context?): Boolean =
        context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isDebugMode(context: Context): Boolean = isDebug(context)

    fun isNull(value: Any?): Boolean = value == null

    fun isContextAlive(context: Context): Boolean =
        context !is Activity || !(context.isFinishing || context.isDestroyed)

    fun dpPxF(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun parseQueryParams(uri: String): Map<String, Any?>? {
        val u = Uri.parse(uri)
        return u.queryParameterNames.associateWith { u.getQueryParameter(it) }
    }
}
