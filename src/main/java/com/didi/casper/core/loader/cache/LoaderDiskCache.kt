package com.didi.casper.core.loader.cache

import com.didi.casper.core.base.util.lastAccessTime
import com.didi.casper.core.base.util.unZip
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.util.FileUtil
import java.io.File

/**
 * Templates on disk: one folder per url under the cache path. A zip download is unpacked there
 * (the template and its casper.json); other data is the template itself. Folders older than
 * maxDiskAge are deleted, the least recently used first once more than maxDiskSize folders exist.
 */
class LoaderDiskCache(private val config: CACasperCacheConfig) : CALoaderDiskCacheProtocol {
    private val root get() = File(config.diskCachePath, "casper")

    private fun folders(): List<File> = root.listFiles()?.filter { it.isDirectory }.orEmpty()

    override fun currentDiskCacheSize(): Int = folders().size

    override suspend fun clearDisk() {
        root.deleteRecursively()
    }

    override suspend fun deleteOldFiles() {
        val now = System.currentTimeMillis()
        folders().sortedByDescending { it.lastAccessTime() }.forEachIndexed { index, folder ->
            if (now - folder.lastAccessTime() > config.maxDiskAge || index >= config.maxDiskSize) folder.deleteRecursively()
        }
    }

    override fun remove(key: String) {
        FileUtil.getCacheDir(config.diskCachePath, key).deleteRecursively()
    }

    override fun getJSFromDiskCache(key: String): String? =
        FileUtil.getCacheDir(config.diskCachePath, key).listFiles()
            ?.firstOrNull { it.isFile && it.name.endsWith(".js") }?.absolutePath

    override fun isJSFileExist(key: String): Boolean = getJSFromDiskCache(key) != null

    override suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File? = storeJSDataToDiskNew(key, fileData)

    override fun storeJSDataToDiskNew(key: String, fileData: ByteArray?): File? {
        fileData ?: return null
        val dir = FileUtil.getCacheDir(config.diskCachePath, key)
        dir.deleteRecursively()
        dir.mkdirs()
        val isZip = fileData.size > 1 && fileData[0] == 'P'.code.toByte() && fileData[1] == 'K'.code.toByte()
        if (!isZip) {
            return File(dir, "index.js").apply { writeBytes(fileData) }
        }
        File(dir, "bundle.zip").apply { writeBytes(fileData); unZip(dir); delete() }
        return getJSFromDiskCache(key)?.let { File(it) }
    }
}
