/*
 * File and stream helpers that check whether a file exists, zip a folder's contents into an
 * archive, unzip an archive into a folder, read streams and files into bytes or UTF-8 text, and
 * read or set a file's last access time. Zipping walks the folder recursively through the private
 * zip overload. Unzipping walks entries with forEachEntry and copies each entry's data from a
 * separate ZipFile handle. Text reading goes from File.asString to InputStream.asString to asBytes
 * to forEachBlock. The access-time helpers use java.nio on API 26 and above and otherwise fall
 * back to lastModified.
 */
package com.didi.casper.core.base.util

import android.os.Build
import com.didi.casper.core.base.protocol.CALogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributeView
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

fun String?.getExistFile(): File? {
    if(isNullOrEmpty()) {
        return null
    }
    val file = File(this)
    return if (file.exists() && file.isFile) file else null
}

fun File?.isExist() : Boolean {
    return if(this == null) false else this.exists()
}

fun String?.isExistFile() : Boolean {
    if(isNullOrEmpty()) {
        return false
    }
    return File(this).isExist()
}

/**
 * 压缩文件，将源文件夹下的内容打包到targetFile指定的路径
 * @param targetFile File
 */
fun File.zip(targetFile: File) {
    // Returns silently unless this file exists and the target is not a directory;
    // the target's old content is replaced.
    if (!exists() || targetFile.isDirectory) {
        return
    }
    // A relative target such as "a.zip" has no parent file, so nothing is written and no error is
    // raised.
    val targetParentFile = targetFile.parentFile ?: return
    if (!targetParentFile.exists()) {
        targetParentFile.mkdirs()
    }
    ZipOutputStream(FileOutputStream(targetFile)).use { zos ->
        zip(listFiles(), "" , zos)
        zos.closeEntry()
    }
}

/**
 * 遍历 files 将源文件添加到zos中
 * @param files Array<out File>?
 * @param baseFolder String 源文件在压缩包内的文件夹路径，空串表示根目录
 * @param zos ZipOutputStream
 */
private fun zip(files: Array<out File>?, baseFolder: String, zos: ZipOutputStream) {
    files?.forEach {file ->
        if (file.isDirectory) {
            // Directories get no entry of their own. Only files inside them are added, so empty
            // folders are left out of the archive.
            zip(file.listFiles(), baseFolder + file.name + File.separator, zos)
        } else {
            zos.putNextEntry(ZipEntry(baseFolder + file.name))
            file.forEachBlock { buffer, bytes ->
                zos.write(buffer, 0 , bytes)
            }
        }
    }
}

/**
 * 解压当前文件到targetParentFile文件夹下
 * @receiver File 要解压的文件
 * @param targetParentFile File 解压到的路径，默认为当前文件的父文件夹
 */
fun File.unZip(targetParentFile: File? = parentFile) {
    if (null != targetParentFile && !targetParentFile.exists()) {
        targetParentFile.mkdirs()
    }
    // The ZipFile supplies each entry's data, while the ZipInputStream below only supplies the
    // list of entries.
    val sourceZipFile = ZipFile(this)
    ZipInputStream(FileInputStream(this)).forEachEntry { zipEntry ->
        val targetFile = File(targetParentFile, zipEntry.name)
        // skip entries that would be written outside the target folder
        if (targetParentFile != null && !targetFile.canonicalPath.startsWith(targetParentFile.canonicalPath + File.separator)) {
            // When targetParentFile is null, this containment check is skipped and entries resolve
            // relative to the working directory.
            return@forEachEntry
        }
        val targetFileParent = targetFile.parentFile
        if(targetFileParent != null && !targetFileParent.exists()) {
            targetFileParent.mkdirs()
        }
        if (zipEntry.isDirectory) {
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
        } else {
            if (targetFile.exists()) {
                targetFile.delete()
            }
            FileOutputStream(targetFile).use { fos ->
                val inputStream = sourceZipFile.getInputStream(zipEntry)
                // Passing true closes each entry's stream once it has been copied.
                inputStream.forEachBlock(true) { buffer, bytesRead ->
                    fos.write(buffer, 0 , bytesRead)
                }
                fos.flush()
            }
        }
    }
    try {
        sourceZipFile.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The stream is closed by use after the last entry, or earlier if action throws. A null action
 * just reads through the entries.
 */
fun ZipInputStream.forEachEntry(action: ((zip: ZipEntry) -> Unit)?) {
    use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            action?.invoke(entry)
            entry = zip.nextEntry
        }
    }
}

/**
 * One buffer is reused for every read, so action must use only the first len bytes. For example, a
 * 2500-byte stream with blockSize 1024 gives calls with 1024, 1024 and 452. Exceptions are printed
 * and swallowed, so callers get whatever was read before the failure, and the stream is then left
 * open.
 */
fun InputStream.forEachBlock(finishClose: Boolean = true, blockSize: Int = 1024, action: ((aar: ByteArray, len: Int) -> Unit)?) {
    try {
        val byteArray = ByteArray(blockSize)
        var bytes = read(byteArray)
        while (bytes > 0) {
            action?.invoke(byteArray, bytes)
            bytes = read(byteArray)
        }
        if (finishClose) {
            close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//从输入流获取字节数组
fun InputStream.asBytes() : ByteArray {
    // The default finishClose closes the source stream, so it cannot be read again afterwards.
    ByteArrayOutputStream().use { bos ->
        forEachBlock {bytes, len ->
            bos.write(bytes, 0, len)
        }
       return bos.toByteArray()
    }
}


//从输入流获取String
fun InputStream?.asString() : String? {
    if(null == this) {
        return null
    }
    return String(asBytes() , Charsets.UTF_8)
}

/**
 * A null result means either that the file is missing or that block itself returned null.
 */
inline fun <R>File?.runWithFileExist(block: (file: File) -> R) : R? {
    if(this?.exists() == true) {
        return block(this)
    }
    return null
}

/**
 * The block also runs when the receiver is null.
 */
inline fun <R>File?.runWithFileNotExist(block: () -> R) : R? {
    if(this?.exists() == true) {
        return null
    }
    return block()
}

internal fun File?.asString() : String? {
    if(this == null) {
        return null
    }
    // A missing file and a directory both give null, and each case is logged.
    if(!exists()) {
        CALogger.log("File?.asString file:$this is not exist")
        return null
    }
    if(!isFile) {
        CALogger.log("File?.asString file:$this is a dir.not to print string")
        return null
    }
    return this.inputStream().use {
        it.asString()
    }
}

internal fun File.lastAccessTime(): Long {
    //读取最后访问时间
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The result is in epoch milliseconds, the same unit as lastModified, so both branches can
        // be compared.
        return try {
            val path = toPath()
            val fileAttributes = Files.readAttributes(path, BasicFileAttributes::class.java)
            fileAttributes.lastAccessTime().toMillis()
        } catch (e: Throwable) {
            CALogger.log("CAFileExt lastAccessTime error: ${e.message}")
            lastModified()
        }
    }
    return lastModified()
}

/**
 * 更新文件的最后访问时间
 */
internal fun File.updateLastAccessTime(time : Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            val path = toPath()
            Files.getFileAttributeView(path, BasicFileAttributeView::class.java)
                .setTimes(null, FileTime.from(time, TimeUnit.MILLISECONDS), null)
        } catch (e: Throwable) {
            CALogger.log("CAFileExt updateLastAccessTime error: ${e.message}")
        }
    }
}

/**
 * Each path is updated on its own, and a failure on one path is logged without stopping the
 * others.
 */
internal fun List<String>.updateLastAccessTime(time: Long) {
    forEach {
        File(it).updateLastAccessTime(time)
    }
}
