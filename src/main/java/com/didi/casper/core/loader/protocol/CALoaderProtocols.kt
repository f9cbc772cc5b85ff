package com.didi.casper.core.loader.protocol

import com.didi.casper.core.loader.memory.MemoryCache
import java.io.File

typealias CALoaderMemoryCacheProtocol = MemoryCache

/** The disk cache of downloaded templates. */
interface CALoaderDiskCacheProtocol {
    fun currentDiskCacheSize(): Int
    suspend fun clearDisk()
    suspend fun deleteOldFiles()
    fun remove(key: String)
    fun getJSFromDiskCache(key: String): String?
    fun isJSFileExist(key: String): Boolean
    suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File?
    fun storeJSDataToDiskNew(key: String, fileData: ByteArray?): File?
}
