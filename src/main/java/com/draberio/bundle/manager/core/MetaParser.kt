/*
 * Loads a bundle's meta.json from the local DRNBundles directory with Gson. It turns the relative
 * paths inside it into absolute ones. getBundleListResult parses the main bundle and reads each
 * submodule's own meta.json to fill in that submodule's path. Every path is laid out as the
 * bundles directory, then name, then version, then the file.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.support.Logger2.LOG
import com.google.gson.Gson
import java.io.File

object MetaParser {

    /**
     * 读取某个Host包的元数据，注意主包、子包的path已经拼接好了，业务方可以直接使用
     */
    fun getBundleListResult(bundleName: String, bundleVersion: String): DrnBundleMeta? {
        // All paths below share this root, for example "D/home/1.2/meta.json".
        val localDrnBundleDir = BundleDownloadManager.getDRNBundlesPath(BundleManager.instance.context)
        val metaFilePath = "$localDrnBundleDir/$bundleName/$bundleVersion/meta.json"
        val mainMeta: DrnBundleMeta? = convertMetaJsonToBean(metaFilePath)
        if (mainMeta == null) {
            LOG.warn("mainMeta == null, metaFilePath = $metaFilePath")
            return null
        }

        // A submodule whose meta is missing or lacks a matching resource keeps its existing path;
        // only a warning is logged.
        mainMeta.subModules.forEach { subModule ->
            val subMetaFilePath = "$localDrnBundleDir/${subModule.name}/${subModule.version}/meta.json"
            val subMeta = convertMetaJsonToBean(subMetaFilePath)
            if (subMeta != null) {
                val resourceFile = subMeta.resourceFiles.firstOrNull { it.name == subModule.resourceName }
                if (!resourceFile?.path.isNullOrEmpty()) {
                    // Built from the sub-meta's own name and version, not the ones listed in the
                    // main meta.
                    subModule.path = "$localDrnBundleDir/${subMeta.name}/${subMeta.version}/${resourceFile?.path}"
                } else {
                    LOG.warn("${subMeta.name}, subModule?.path.isNullOrEmpty()")
                }
            } else {
                LOG.warn("subMeta == null, subMetaFilePath = $subMetaFilePath")
            }
        }

        // Rewritten in place, for example "index.bundle" becomes "D/home/1.2/index.bundle".
        mainMeta.resourceFiles.forEach {
            it.path = "$localDrnBundleDir/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }
        mainMeta.fileEntries.forEach {
            it.path = "$localDrnBundleDir/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }
        return mainMeta
    }

    /**
     * Returns null when the path is missing or not a regular file, or when parsing throws.
     * readText sits outside the try, so read errors reach the caller.
     */
    fun convertMetaJsonToBean(filePath: String): DrnBundleMeta? {
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            val json = file.readText()
            try {
                return Gson().fromJson(json, DrnBundleMeta::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                LOG.warn("convertMetaJsonToBean, filePath, e = ${e.message}")
            }
        }
        return null
    }
}
