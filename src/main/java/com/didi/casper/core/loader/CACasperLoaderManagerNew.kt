/*
 * Resolves a JS bundle url to a local file by trying the in-memory path cache, then the disk
 * cache, then a download that is md5-checked and cached. Callers use suspend functions that run
 * the callback-based task on the IO dispatcher. Concurrent requests for the same url share one
 * download. The first caller registers in loadMap and downloads, while later callers only append
 * their callbacks; all of them receive the same file before the entry is removed. newLoadJS also
 * loads the bundle's dependency bundles in parallel once the business bundle is ready.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.asString
import com.didi.casper.core.base.util.md5
import com.didi.casper.core.loader.cache.CacheManager
import com.didi.casper.core.network.download.download
import com.didi.casper.core.util.SdkConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume

object CACasperLoaderManagerNew {

    // Callbacks waiting for a running download, keyed by url
    private var loadMap = mutableMapOf<String, MutableList<(File?) -> Unit>>()

    /**
     * Returns null at once for a null or empty url. Otherwise it holds an IO thread while
     * loadJsTask resolves the file, and resumes with null when downloading, storing or the md5
     * check failed.
     */
    suspend fun loadJs(url: String?, trackParams: Map<String, Any?>? = null): File? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                loadJsTask(url, trackParams) { file ->
                    try {
                        // A failure from resume is caught and logged so it cannot escape into
                        // loadJsTask's callback loop, where it would stop the remaining waiters
                        // from being notified and leave the url in loadMap.
                        continuation.resume(file)
                    } catch (e: Throwable) {
                        CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJSNew error; error: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * 加载js文件，包括依赖的基础js sdk包
     */
    suspend fun newLoadJS(url: String, trackParams: Map<String, Any?>? = null): List<String> {
        // Without the business bundle nothing is returned and no dependency is attempted.
        val businessJs = loadJs(url, trackParams) ?: return emptyList()

        // 需要的依赖sdk打包列表名
        val businessCommonJS =
            CacheManager.getCasperInfo(url)["dependency_bundles"] as? List<String> ?: emptyList()

        // 加载sdk依赖文件
        val commonJsFiles = withContext(Dispatchers.IO) {
            // Each dependency loads in its own async child, and a failed one yields an empty
            // string rather than cancelling its siblings.
            businessCommonJS.map { sdkUrl ->
                async { loadJs(sdkUrl)?.absolutePath ?: "" }
            }.awaitAll()
        }

        val notnullList = commonJsFiles.filter { it.isNotEmpty() && File(it).exists() }
        // Any missing dependency fails the whole call: with three listed bundles and one failing,
        // 2 != 3 and an empty list is returned.
        if (notnullList.size != businessCommonJS.size) {
            CALogger.log("newLoadJS load error: ")
            return emptyList()
        }
        // Dependency paths come first in their listed order and the business bundle last, e.g.
        // [sdkA, sdkB, business].
        val result = mutableListOf<String>()
        result.addAll(notnullList)
        result.add(businessJs.absolutePath)
        return result
    }

    /**
     * Runs entirely on the calling thread, the download included. Every callback registered for
     * the url is called once with the resolved file, or with null.
     */
    private fun loadJsTask(url: String, commonParams: Map<String, Any?>?, loadCompleteCallback: (File?) -> Unit) {

        var file: File? = null
        val memoryCache = CacheManager.getJSFromMemoryCache(url)

        // memory
        if (!memoryCache.isNullOrEmpty() && File(memoryCache).exists()) {
            CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs js is memory")
            file = File(memoryCache)
            loadCompleteCallback(file)
            trackDownloadCache(commonParams, 1)
            return
        }
        val diskCache = CacheManager.getJSFromDiskCache(url)
        // disk
        if (!diskCache.isNullOrEmpty() && File(diskCache).exists()) {
            CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】loadJs js is disk")
            // A disk hit is promoted to the memory cache so the next call for this url is answered
            // by the first check.
            CacheManager.storeJSPathToMemory(url, diskCache)
            file = File(diskCache)
            loadCompleteCallback(file)
            trackDownloadCache(commonParams, 1)
            return
        }
        CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs.js file start to download.")
        // The check and the registration share one lock, so only one caller per url starts a
        // download. A later caller just joins the list and returns.
        synchronized(loadMap) {
            if (loadMap.containsKey(url)) {
                CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs. download task is exist")
                loadMap[url]?.add(loadCompleteCallback)
                return
            } else {
                CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs. create download task")
                loadMap[url] = mutableListOf(loadCompleteCallback)
            }
        }
        // Type 0 marks a cache miss, and 1 marks a memory or disk hit.
        trackDownloadCache(commonParams, 0)
        // download
        CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs. download start 1")
        var startTime = System.currentTimeMillis()
        val fileResult = download(url)
        fileResult.exceptionOrNull()?.run {
            CALogger.track("tech_casper_monitor_file_download_result", params = commonParams.orEmpty() + mapOf("type" to 0, "error_message" to this.message))
        }
        fileResult.getOrNull()?.run {
            CALogger.track(
                "tech_casper_monitor_file_download_result",
                params = commonParams.orEmpty() + mapOf("type" to if (body != null) 1 else 0, "http_status_code" to statusCode, "error_message" to errorMessage, "card_size" to (bytes?.size ?: 0) , "duration" to System.currentTimeMillis() - startTime)
            )
        }
        // The clock restarts so the unzip event's duration covers only storing and the md5 check.
        startTime = System.currentTimeMillis()
        try {
            val ddResponse = fileResult.getOrNull()
            if (ddResponse?.body != null) {
                file = CacheManager.storeJSDataToDiskNew(url, ddResponse?.bytes)
                if (file != null) {
                    val checkResult = fileMd5Error(file)
                    CALogger.track("tech_casper_monitor_md5_result", params = commonParams.orEmpty() + mapOf("type" to checkResult))
                    // On an md5 mismatch the stored file is discarded and nulled, so waiters get
                    // null and the memory cache is not updated.
                    if (checkResult == 2) {
                        file.deleteRecursively()
                        file = null
                    }
                }
                file?.let { diskFile ->
                    if (diskFile.exists()) {
                        CALogger.track("tech_casper_monitor_unzip_result", params = commonParams.orEmpty() + mapOf("type" to 1, "duration" to System.currentTimeMillis() - startTime))
                        CacheManager.storeJSPathToMemory(url, diskFile.absolutePath)
                    }
                }
            }
        } catch (e: Throwable) {
            CALogger.log("CACasperLoaderManagerNew loadJs storeData error: ${e.message}")
        }
        CALogger.log("CACasperLoaderManagerNew 【${Thread.currentThread()}】 loadJs. download end 1")
        // Notifying and removing under the lock means a caller arriving afterwards finds no entry
        // and starts a fresh lookup instead of joining a finished task.
        synchronized(loadMap) {
            loadMap[url]?.forEach { it(file) }
            loadMap.remove(url)
        }
    }

    private fun trackDownloadCache(commonParams: Map<String, Any?>?, type: Int) {
        CALogger.track(
            "tech_casper_monitor_download_cache",
            params = commonParams.orEmpty() + mapOf("type" to type)
        )
    }

    /**
     * Compares the file's md5 with the one in the sibling casper.json.
     * Returns 0 when not checked, 1 when it matches and 2 when it does not.
     */
    private fun fileMd5Error(jsFile: File): Int {
        // Checking is on unless the SDK config sets cache_ignore_md5 to true.
        val needCheck = !SdkConfigStore.getBoolean("casper_sdk_config_new", "cache_ignore_md5", false)
        if (!needCheck) {
            return 0
        }
        return jsFile.parentFile?.let {
            // A missing casper.json, unparsable JSON or an empty md5 all yield 0, so the file is
            // kept.
            val revertModel = File(it, "casper.json").asString() ?: return@let 0
            val exceptCode = try {
                JSONObject(revertModel).optString("md5")
            } catch (e: Throwable) {
                null
            }
            if (exceptCode.isNullOrEmpty()) {
                return 0
            }
            var checkResult = 1
            // The digest is taken over the file's text as read by asString. An unreadable file
            // gives an empty string and so counts as a mismatch.
            val fileMd5 = jsFile.asString()?.let { content -> md5(content) } ?: ""
            if (fileMd5 != exceptCode) {
                checkResult = 2
            }
            return checkResult
        } ?: return 0
    }
}
