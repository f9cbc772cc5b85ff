/*
 * Extracts the bundle zips shipped under the app's DRNBundles assets folder into local storage.
 * handle runs the whole flow on the IO dispatcher: it lists the asset file names, parses each into
 * a name and version model, and filters them against BatchBundleCache.checker. It then hands every
 * remaining zip to BundleDownloadManager concurrently and waits for all of them. The checker is
 * reset only after that extraction step.
 */
package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.support.Logger2.LOG
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 预置资源Bundle处理器
 */
class AssetBundleProcessor {
    /**
     * Suspends until every selected zip has been handled, or returns early when there is nothing
     * to extract.
     */
    suspend fun handle() {
        withContext(Dispatchers.IO + exceptionHandler) {
            //1 获取预置包信息
            val assets: List<String> = getAssetFileNames(BundleManager.instance.context)
            //2 获取预置包model
            val assetsZips: List<AssetBundleModel> = getAssetBundleModels(assets)

            //3 追一下BatchBundleCache.checker中读取的数据，如果为空，则全部解压预置包
            //如果BatchBundleCache.checker存在数据，则需要重新Bundle的元数据，再做检查更新
            val bundleMetas = BatchBundleCache.checker.getBundleMetas()
            // An empty asset listing leaves this list empty too, so the flow ends at the early
            // return below.
            val unloadZips: MutableList<AssetBundleModel> = arrayListOf()
            // With no recorded metas, every preset zip is extracted; otherwise only some are.
            if (bundleMetas.isNotEmpty()) {
                assetsZips.forEach {
                    // Only zips for which checkUpdateSingleBundle returns false are queued for
                    // extraction.
                    if (!BatchBundleCache.checker.checkUpdateSingleBundle(it.name, it.version)) {
                        unloadZips.add(it)
                    }
                }
            } else {
                unloadZips.addAll(assetsZips)
            }
            if (unloadZips.isEmpty()) {
                LOG.info("预置包已经全部解压过了")
                // Skipping here also skips the checker reset below, so its cached state stays as
                // it was.
                return@withContext
            }

            //4 将预置包zip解压到filesDir DRNBundles文件夹中
            val unzipSuccess = unzipAssetToFilesDir(BundleManager.instance.context, unloadZips)
            // This logs the return value of unzipAssetToFilesDir, not the per-task states.
            LOG.info("AssetBundle包， unzipSuccess = $unzipSuccess")

            //5 备案预置包信息（需要重新BatchChecker）
            BatchBundleCache.checker.reset()
        }
    }

    /**
     * 获取预置包名称
     */
    private fun getAssetFileNames(context: Context): List<String> {
        val assets = context.assets
        val assetFileNames: MutableList<String> = arrayListOf()
        try {
            // A null listing or an IOException both yield an empty list rather than failing the
            // caller.
            val fileNames: Array<String>? = assets.list("DRNBundles/")
            fileNames?.let { assetFileNames.addAll(it.asList()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return assetFileNames
    }

    /**
     * 通过预置包名称获取预置包model
     */
    private fun getAssetBundleModels(fileNames: List<String>): List<AssetBundleModel> {
        val assetBundleModels = arrayListOf<AssetBundleModel>()
        for (it in fileNames) {
            val pattern = Pattern.compile("(.*)@(.*).zip")
            val matcher = pattern.matcher(it)
            if (matcher.find()) {
                val bundleName = matcher.group(1)
                val bundleVersion = matcher.group(2)
                // Entries with an empty name or version, such as "@1.zip", are dropped silently.
                if (!(bundleName.isNullOrEmpty() || bundleVersion.isNullOrEmpty())) {
                    val bundle = AssetBundleModel()
                    bundle.name = bundleName
                    bundle.version = bundleVersion
                    bundle.fileName = it
                    assetBundleModels.add(bundle)
                }
            }
        }
        return assetBundleModels
    }

    /**
     * Starts one task per zip before awaiting any of them, so the extractions run concurrently.
     */
    private suspend fun unzipAssetToFilesDir(context: Context, unloadZips: List<AssetBundleModel>): Boolean {
        val taskList = ArrayList<Deferred<BundleDownloadResult>>()
        unloadZips.forEach {
            // Each task gets a fresh model holding copies of the name, version and file name
            // fields.
            val bundle = AssetBundleModel()
            bundle.name = it.name
            bundle.version = it.version
            bundle.fileName = it.fileName
            taskList.add(BundleDownloadManager.handleAssetBundle(context, bundle))
        }
        // awaitAll resumes once every task is done, and throws if any of them fails.
        val result = taskList.awaitAll()
        // A task counts as successful only if its state equals BundleDownloadState.Success.code;
        // the outcome is logged.
        val isAllDownloadSuccess = result.all { it.state == BundleDownloadState.Success.code }
        LOG.info("asset bundle unzip, isAllDownloadSuccess = $isAllDownloadSuccess")

        return true
    }
}
