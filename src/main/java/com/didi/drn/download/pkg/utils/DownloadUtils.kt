/*
 * Helpers for bundle downloads: a callback extension that builds, fills and delivers a result, a
 * shared atomic counter, URL string parsers that throw on malformed input, and a coroutine handler
 * that prints and logs uncaught exceptions.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.model.BundleDownloadResult
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Creates a fresh result, lets the block set its fields, then hands it to the callback, so the
 * callback never gets null from here.
 */
internal fun ((BundleDownloadResult?) -> Unit).result(result: BundleDownloadResult.() -> Unit) {
    val downloadResult = BundleDownloadResult()
    result.invoke(downloadResult)
    this.invoke(downloadResult)
}

internal val counter = AtomicInteger(0)

internal fun incrementCounter() = counter.incrementAndGet()

internal fun String.baseUrl(): String {
    val url = URL(this)
    return "${url.protocol}://${url.host}"
}

internal fun String.path(): String {
    val url = URL(this)
    return url.path
}

@Throws(MalformedURLException::class)
internal fun String.getFileNameFromUrl(): String {
    val url = URL(this)
    val path = url.path
    return path.substring(path.lastIndexOf('/') + 1)
}

val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

private class LoggingExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        DownloadLogger.e("--> throwable = $exception")
    }
}
