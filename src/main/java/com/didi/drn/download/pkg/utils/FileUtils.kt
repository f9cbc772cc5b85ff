/*
 * Manages the app-private DRNBundles directory and the files in it: it checks a downloaded zip's
 * MD5 against an expected value, deletes files in the background, reads an extension from a URL
 * and extracts zip archives. The MD5 check and extraction suspend and run on the IO dispatcher,
 * while deletion is launched in GlobalScope and returns before the file is removed. Extraction
 * holds the object's lock, so two unzipFile calls never extract at the same time.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileUtils {
val lock = Any()

internal fun getDRNBundlesPath(context: Context): String {
    val path = context.filesDir
    val drnBundlesDir = File(path, "DRNBundles")
    if (!drnBundlesDir.exists()) {
        drnBundlesDir.mkdirs()
    }
    return drnBundlesDir.absolutePath
}

/**
 * Compares with ==, so the expected hash must match MD5Utils' output exactly, including letter
 * case.
 */
internal suspend fun checkFileMD5(destinationPath: String, zipFileName: String, destMD5: String): Boolean {
    return withContext(Dispatchers.IO) {
        val file = File(destinationPath, zipFileName)
        val md5 = MD5Utils.getMD5(file)
        DownloadLogger.i("md5 = $md5, destMD5 = $destMD5")
        return@withContext md5 == destMD5
    }
}

internal fun deleteFile(filePath: String) {
    // Fire-and-forget: errors go to exceptionHandler, and callers cannot wait for the deletion to
    // finish.
    GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
            DownloadLogger.i("删除文件成功， filePath = $filePath")
        } else {
            DownloadLogger.i("删除文件不存在， filePath = $filePath")
        }
    }
}

internal fun getFileExtensionFromUrl(url: String): String {
    val index = url.lastIndexOf('/')
    val temp = url.substring(index + 1)
    val indexTemp = temp.lastIndexOf('.')
    // Without a dot the whole last segment comes back, e.g. "a/b/bundle" gives "bundle", while
    // "a/b.tar.gz" gives "gz".
    return temp.substring(indexTemp + 1)
}

internal suspend fun unzipFile(zipFilePath: String, destinationDirectory: String): Boolean {
    return withContext(Dispatchers.IO) {
        synchronized(lock) {
            val fis = FileInputStream(zipFilePath)
            val zis = ZipInputStream(fis)
            var zipEntry: ZipEntry? = null
            try {
                // 创建目标目录
                val destDir = File(destinationDirectory)
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }

                // 读取 ZIP 文件中的每个条目
                zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val fileName = zipEntry.name
                    val newFile = File(destDir, fileName)

                    // 拒绝解压到目标目录之外的条目
                    val destPath = destDir.canonicalPath
                    val entryPath = newFile.canonicalPath
                    // Canonical paths resolve ".." and links, so an entry like "../x" lands
                    // outside destPath and aborts the whole extraction.
                    if (entryPath != destPath && !entryPath.startsWith(destPath + File.separator)) {
                        throw IOException("Entry is outside of the target dir: $fileName")
                    }

                    // 如果是文件夹，则创建文件夹
                    if (zipEntry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // 解压文件
                        val fos = FileOutputStream(newFile)
                        var len: Int
                        val buffer = ByteArray(1024)
                        // Copies in 1 KB chunks until read returns -1 at the end of the current
                        // entry.
                        while (zis.read(buffer).also { len = it } > 0) {
                            fos.write(buffer, 0, len)
                        }
                        fos.close()
                    }
                    zis.closeEntry()
                    zipEntry = zis.nextEntry
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DownloadLogger.e("unzip, ${e.message}")
                // Any failure, including an escaping entry, returns false, and files already
                // written stay in place.
                return@withContext false
            } finally {
                zis.close()
                fis.close()
            }
            return@withContext true
        }
    }
}
}
