package com.didi.casper.core.loader.cache

import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.asString
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.fourkzqzlraq.CasperSdkEngine
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.FileUtil
import com.didi.casper.core.util.JsonUtil
import java.io.File
import java.io.FileInputStream

typealias CacheManager = CALoaderCache

/**
 * Entry point to the memory cache and the disk cache of loaded JS files.
 * Custom cache implementations configured in the cache config replace the defaults.
 */

object CALoaderCache {
    /**
     * Read once when the object is first touched, so later changes to the engine's cache config do
     * not reach the caches built here.
     */
    var config: CACasperCacheConfig =
        CasperSdkEngine.getCACasperConfig().cacheConfig

    /**
     * Defaults are built first so that a missing or failing custom class still leaves a working
     * cache.
     */
    var memoryCache: CALoaderMemoryCacheProtocol = CALoaderMemoryCache(config)
    var diskCache: CALoaderDiskCacheProtocol = LoaderDiskCache(config)

    init {
        if (config.memoryCacheClass != null) {
            try {
                // The custom class needs a public constructor taking only the cache config; any
                // failure, including a wrong type in the cast, is logged and the default is kept.
                memoryCache = config.memoryCacheClass!!.getConstructor(CACasperCacheConfig::class.java)
                    .newInstance(config) as CALoaderMemoryCacheProtocol
            } catch (throwable: Throwable) {
                CALogger.error(throwable)
            }
        }
        if (config.diskCacheClass != null) {
            try {
                // Same fallback rule as the memory cache: on any error the default disk cache
                // stays in place.
                diskCache =
                    config.diskCacheClass!!.getConstructor(CACasperCacheConfig::class.java)
                        .newInstance(config) as CALoaderDiskCacheProtocol
            } catch (throwable: Throwable) {
                CALogger.error(throwable)
            }
        }
    }

    /** Builds the caches from the engine's config and deletes the templates past their age. */
    suspend fun initialize() = deleteOldFiles()

    fun currentMemoryCacheSize(): Int {
        return memoryCache.size()
    }

    fun currentDiskCacheSize(): Int {
        return diskCache.currentDiskCacheSize()
    }

    /**
     * Remove all memory cache
     */
    fun clearMemory() {
        memoryCache.clear()
    }

    /**
     * Remove all disk cache
     */
    suspend fun clearDisk() {
        diskCache.clearDisk()
    }

    /**
     * Delete old files from the disk cache
     */
    suspend fun deleteOldFiles() {
        diskCache.deleteOldFiles()
    }

    /**
     * Read the disk cache file of the key synchronously and parse it as a JSON map
     *
     * @param key cache key
     * @return parsed map, or an empty map if there is no file or reading fails
     */
    fun getCasperInfo(key: String) : Map<String, Any?> {
        // Reads the file on the calling thread, so callers on the main thread pay the file I/O
        // cost.
        val file = FileUtil.getCacheFile(CALoaderCache.config.diskCachePath, key)
        if (file != null) {
            try {
                FileInputStream(file).use { input ->
                    val jsonText = input.asString()
                    // A file whose JSON is not an object, or cannot be parsed, gives an empty map
                    // rather than null.
                    return JsonUtil.fromJson(jsonText, Map::class.java) as? Map<String, Any?>
                        ?: emptyMap()
                }
            } catch (exception: Throwable) {
                // Any read or parse error is swallowed, so callers cannot tell a broken file from
                // a missing one.
                return emptyMap()
            }
        }

        return emptyMap()
    }

    fun removeMemoryCache(key: String) {
        // Only the memory entry goes; the disk file for the same key stays and can still be read.
        CALogger.info(message = "CALoaderCache remove memory cache, key: $key")
        memoryCache.remove(key)
    }

    fun removeDiskCache(key: String) {
        CALogger.info(message = "CALoaderCache remove disk cache, key: $key")
        diskCache.remove(key)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get or store data in memory cache and disk cache
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get JS string file path from memory cache.
     *
     * @param key 缓存的Key值
     * @return js path string
     */
    fun getJSFromMemoryCache(key: String): String? {
        return memoryCache.get(key)
    }

    /**
     * Get json string file path from disk cache.
     *
     * @param key resource's name
     * @return json file path string
     */
    fun getJSFromDiskCache(key: String): String? {
        return diskCache.getJSFromDiskCache(key)
    }

    /**
     * Exists local js file
     *
     * @param key cache key
     * @return true: Exists，false: Does not exist
     */
    fun isJSFileExist(key: String): Boolean {
        return diskCache.isJSFileExist(key)
    }

    /**
     * Store JS file path string in memory cache.
     *
     * @param key cache key
     * @param filePath JS file path
     */
    fun storeJSPathToMemory(key: String, filePath: String) {
        // Stores a path, not file contents, so a hit here still needs the file on disk to exist.
        memoryCache.save(key, filePath)
    }

    /**
     * Store json data in disk
     */
    suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File? = diskCache.storeJSDataToDisk(key, fileData)

    /**
     * Store json data in disk synchronously
     */
    fun storeJSDataToDiskNew(key: String, fileData: ByteArray?) : File? = diskCache.storeJSDataToDiskNew(key, fileData)

}
