package com.didi.tools.ultron.loader.util

import android.content.Context
import com.didichuxing.omega.sdk.Omega

/** Reports the outcome of one native-library download. */
fun report(context: Context?, fileName: String, costTime: Long, status: String, retryCount: Int, error: Throwable?) {
    Omega.trackEvent("tech_so_download", mapOf(
        "filename" to fileName, "cost_time" to costTime, "status" to status, "retry_count" to retryCount,
        "package" to (context?.packageName ?: ""), "error" to (error?.message ?: "")))
}
