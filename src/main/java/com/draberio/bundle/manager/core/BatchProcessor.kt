/*
 * Schedules repeated batch requests for bundle details and downloads the bundles that each
 * response returns. One Timer, held in pollingTimer, runs the fetch at a fixed rate.
 * backToForeground decides whether that timer starts at once or after a delay, by comparing uptime
 * with the last fetch. Each fetch launches one coroutine that requests the cached bundles in
 * groups of five and downloads each group's recommended and local bundles concurrently. It clears
 * BatchBundleCache once a group's downloads finish.
 */
package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.model.BatchBundleDetail
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.support.Logger2
import com.draberio.bundle.manager.support.getForeBackInterval
import com.draberio.bundle.manager.support.getPollingInterval
import com.draberio.bundle.manager.support.isAllowBundleManagerInit
import com.draberio.bundle.manager.support.transToDownloadModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

object BatchProcessor {
    private var pollingTimer: Timer? = null

    /**
     * Uptime in milliseconds at which the last fetch started; it stays 0 until the first fetch.
     */
    private var lastBatchFetchTime = 0L

    /**
     * The first foreground call is ignored, so only later returns from the background start
     * polling.
     */
    private var isFirstToForeground = true

    // 从后台切到前台，符合轮询间隔，立即请求
    // 从后台切到前台，不符合轮询间隔，延迟 foreBackInterval 后开始轮询
    fun backToForeground() {
        if (isFirstToForeground) {
            isFirstToForeground = false
            Logger2.BundleLogger.info("首次启动应用前台，不处理")
            return
        }


        val pollingInterval = getPollingInterval()

        // Example: with a polling interval of 60000, a last fetch at 100000 and an uptime of
        // 170000, the gap is 70000, which exceeds the interval, so polling starts immediately.
        if (SystemClock.uptimeMillis() - lastBatchFetchTime > pollingInterval) {
            Logger2.BundleLogger.info("后台切前台，批量请求开始执行")

            //符合轮询间隔，立即请求
            startPollingBatchFetch()
        } else {
            Logger2.BundleLogger.info("后台切前台，批量请求距上次请求时间小于间隔时间")
            //不符合轮询间隔，延迟 foreBackInterval 后开始轮询
            val foreBackInterval = getForeBackInterval()
            Logger2.BundleLogger.info("后台切前台，批量请求 $foreBackInterval ms 后开始轮询")

            startPollingBatchFetch(foreBackInterval)
        }
    }

    fun startPollingBatchFetch(delay: Long = 0) {
        polling(delay) {
            if (isAllowBundleManagerInit()) {
                Logger2.BundleLogger.info("BundleManager的批量接口开始请求。。")
                fetchBatchBundles()
            } else {
                Logger2.BundleLogger.info("BundleManager的批量轮询关闭。。")
            }
        }
    }

    fun stopPolling() {
        pollingTimer?.let {
            Logger2.BundleLogger.debug("batch bundle stop polling..")
            pollingTimer?.cancel()
            pollingTimer = null
        }
    }

    private fun polling(delay: Long, action: () -> Unit) {
        // The timer period is the fore-back interval; the polling interval only gates the decision
        // in backToForeground.
        val interval = getForeBackInterval()

        pollingTimer = Timer()
        pollingTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                Logger2.BundleLogger.debug("batch bundle start polling..")
                action()
            }
        }, delay, interval)
    }

    private fun fetchBatchBundles() {
        // The time is stamped before the request is launched, so a request that later fails still
        // counts toward the interval.
        lastBatchFetchTime = SystemClock.uptimeMillis()

        // 一次开启协程，里面按每 5 个一组循环调用批量请求接口
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            // chunked builds the groups up front; for example, 12 bundles become groups of 5, 5
            // and 2, requested one after another.
            val bundleIterator = BatchBundleCache.bundles.chunked(5).iterator()
            for (it in bundleIterator) {
                val response = BundleRepo().requestBatchBundle(it)
                Logger2.BundleLogger.info("batch 接口" + "response = $response")
                // A null response or any nonzero code ends the whole loop, so later groups are
                // skipped on this run.
                if (response != null && response.code == 0) {
                    val data = response.data
                    data?.bundleList?.run {
                        downloadBundle(this)
                    }
                } else {
                    // 请求失败
                    return@launch
                }
            }
        }
    }

    /**
     * All downloads are started before any is awaited, so they run concurrently.
     */
    suspend fun downloadBundle(bundleList: List<BatchBundleDetail>) {
        val tasks = mutableListOf<Deferred<BundleDownloadResult>>()
        bundleList.forEach {
            it.recommend?.also {
                tasks.add(download(it))
            } ?: Logger2.BundleLogger.info("downloadBundle, recommend 是空")

            val localBundleList = it.localBundleList
            if (!localBundleList.isNullOrEmpty()) {
                localBundleList.forEach {
                    tasks.add(download(it))
                }
            } else Logger2.BundleLogger.info("downloadBundle, localBundleList 是空")

        }
        // The cache is cleared only after every download of this group completes; the remaining
        // groups were already built, so clearing does not shorten them.
        tasks.awaitAll()
        BatchBundleCache.clear()
    }

    /**
     * Converts the bundle to a download model and starts the download with the BundleManager
     * context, returning the Deferred without waiting for it.
     */
    private fun download(bundleInfo: BundleInfo): Deferred<BundleDownloadResult> {
        return BundleDownloadManager.download(BundleManager.instance.context, bundleInfo.transToDownloadModel())
    }
}
