/*
 * Runs as a WorkManager worker that downloads one file into a directory using the url, filename,
 * dir and xxHash from its input data. On success it opens the file's read and execute permissions,
 * logs the download time and reports success. On failure it asks WorkManager to retry until the
 * attempt count passes the limit, then logs, reports and returns failure.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.didi.tools.ultron.loader.SoLoader
import com.didi.tools.ultron.loader.util.report
import com.logging.core.log.Logger
import java.io.File

class DownloadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    private val TAG = Logger.makeTag("DownloadWorker")
    /**
     * Attempts are compared with this in doWork: WorkManager's runAttemptCount starts at 0, so
     * failed attempts 0 through 30 all retry, giving up to 31 tries before failure.
     */
    private val maxRetryCount = 30

    override fun doWork(): Result {
        Logger.getInstance().debug(TAG, "doWork: $inputData")
        // Each key is required; a missing one throws here, outside runCatching, so the worker ends
        // without the retry or report path.
        val dir = inputData.getString("dir")!!
        val dirFile = File(dir)
        val fileName = inputData.getString("filename")!!
        val url = inputData.getString("url")!!
        val md5 = inputData.getString("md5")!!
        val xxHash = inputData.getString("xxHash")!!
        val soPath = File(dirFile, fileName)

        val startTime = System.currentTimeMillis()
        // Set only after download returns, so costTime covers the download alone, not the
        // permission calls.
        var endTime = 0L;
        // Catches any exception from the download or the permission calls and turns it into a
        // failed result.
        val result = runCatching {
            FileDownloader.download(url, xxHash, dirFile, fileName)
            endTime = System.currentTimeMillis()
            // readable and executable by everyone, writable by the owner
            soPath.setReadable(true, false)
            soPath.setExecutable(true, false)
            soPath.setWritable(true)
        }
        return if (result.isSuccess) {
            val costTime = endTime - startTime
            Logger.getInstance().debug("so_download", "filename:$fileName, costTime:$costTime ms, downloadStatus:success, retryCount:$runAttemptCount, info: null")
            report(SoLoader.getContext(), fileName, costTime, "success", runAttemptCount, null)
            Result.success()
        } else {
            if (runAttemptCount <= maxRetryCount) {
                Result.retry()
            } else {
                // Uses the exception message, falling back to its toString when the message is
                // null.
                Logger.getInstance().error("so_download", "filename:$fileName, costTime:0, downloadStatus:fail, retryCount:$maxRetryCount, info: ${result.exceptionOrNull().run { this?.message ?: this.toString() }}")
                report(SoLoader.getContext(), fileName, 0, "fail", maxRetryCount, result.exceptionOrNull())
                Result.failure(Data.Builder().put("err", result.exceptionOrNull()?.message).build())
            }
        }
    }
}
