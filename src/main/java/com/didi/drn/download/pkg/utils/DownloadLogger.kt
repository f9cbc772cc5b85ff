package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.TAG
import com.didi.sdk.business.api.ApiLogger

object DownloadLogger {
    fun error(msg: String) = ApiLogger.getInstance().error(TAG, msg)
    fun info(msg: String) = ApiLogger.getInstance().info(TAG, msg)
    fun debug(msg: String) = ApiLogger.getInstance().debug("$TAG: $msg")
    fun i(msg: String) = info(msg)
    fun e(msg: String) = error(msg)
}

object MD5Utils {
    fun getMD5(file: java.io.File): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                digest.update(buf, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** Reports one bundle download: success and how long it took. */
fun trackBundleManagerDownload(success: Boolean, startTime: Long) {
    com.didi.sdk.business.api.Tracker.getInstance().trackEvent("drn_bundle_download",
        mapOf("success" to success, "cost" to android.os.SystemClock.uptimeMillis() - startTime))
}

/** protocol://host[:port]/ of this url (the port kept, unlike baseUrl()). */
internal fun String.getBaseUrl(): String = java.net.URL(this).let { "${it.protocol}://${it.authority}/" }

internal fun String.getUrlPath(): String = path()
