package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.BundleManager
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.LocalBundle
import java.io.File

/** The bundles on the device (every <name>/<version>/meta.json), read from disk again after clear(). */
object BatchBundleCache {
    @Volatile
    private var metas: List<DrnBundleMeta>? = null

    val checker = Checker()

    val bundles: List<DrnBundleMeta>
        get() = metas ?: load().also { metas = it }

    fun init() {
        metas = load()
    }

    fun clear() {
        metas = null
    }

    fun toBundles(data: List<DrnBundleMeta>): List<LocalBundle> = data.map { LocalBundle(it.name, it.version) }

    private fun load(): List<DrnBundleMeta> {
        val root = File(BundleDownloadManager.getDRNBundlesPath(BundleManager.instance.context))
        return root.listFiles().orEmpty().filter { it.isDirectory && it.name != "temp" }.flatMap { nameDir ->
            nameDir.listFiles().orEmpty().mapNotNull { MetaParser.convertMetaJsonToBean(File(it, "meta.json").path) }
        }
    }

    class Checker {
        fun getBundleMetas(): List<DrnBundleMeta> = bundles

        /** True when the device already holds this bundle at this version. */
        fun checkUpdateSingleBundle(name: String?, version: String?): Boolean =
            bundles.any { it.name == name && it.version == version }

        fun reset() = init()
    }
}
