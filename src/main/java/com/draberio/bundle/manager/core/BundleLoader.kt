package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleApiClient
import com.draberio.bundle.manager.support.transToDownloadModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

enum class GetBundleStatus {
    Success, MissParams, NotFound;

    val instance: GetBundleStatus get() = this
}

/**
 * Loads a bundle's meta from disk: the given version, or with an empty version the newest one held.
 * When none is held and [fetchIfMissing] is set, a single-bundle update check starts in the background;
 * when it is not set and the last single answer for it is kept, that answer is downloaded first
 * and the callback gets the loaded meta (or NotFound) after it.
 */
object BundleLoader {
    fun loadBundle(name: String, version: String, fetchIfMissing: Boolean, callback: (DRNBundleResult) -> Unit) {
        val v = version.ifEmpty { newestLocalVersion(name) }
        val meta = v?.let { MetaParser.getBundleListResult(name, it) }
        // The answer is used up, so a failed download ends in NotFound rather than another download.
        val answer = if (meta == null && !fetchIfMissing) BundleApiClient.singleAnswers.remove(name) else null
        if (answer != null) {
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                BundleDownloadManager.download(BundleManager.instance.context, answer.transToDownloadModel()).await()
                loadBundle(name, version, false, callback)
            }
            return
        }
        val result = DRNBundleResult()
        if (meta != null) {
            result.status = GetBundleStatus.Success
            result.meta = meta
        } else {
            result.status = GetBundleStatus.NotFound
            result.message = "本地没有 $name@$version"
            if (fetchIfMissing) GlobalScope.launch(Dispatchers.IO + exceptionHandler) { DRNUpdater.checkUpdateSingleBundle(name) }
        }
        callback(result)
    }

    private fun newestLocalVersion(name: String): String? =
        File(BundleDownloadManager.getDRNBundlesPath(BundleManager.instance.context), name).list()
            ?.maxWithOrNull(compareBy<String>({ it.split('.').map { p -> p.toIntOrNull() ?: 0 }.joinToString(".") { p -> "%06d".format(p) } }))
}
