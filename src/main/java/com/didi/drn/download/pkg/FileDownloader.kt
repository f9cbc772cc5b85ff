/*
 * Downloads a remote file over HTTP and saves its body as a named file in a given directory,
 * reporting the result as a Boolean. downloadFile switches to the IO dispatcher, builds a Retrofit
 * client for the URL and executes the request synchronously. A successful response goes to
 * writeResponseBodyToDisk, which copies the bytes in chunks. Server errors, thrown failures and
 * write errors are logged and return false.
 */
package com.didi.drn.download.pkg

import com.didi.drn.download.pkg.api.DownloadApi
import com.didi.drn.download.pkg.utils.DownloadLogger
import com.didi.drn.download.pkg.utils.getBaseUrl
import com.didi.drn.download.pkg.utils.getUrlPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileDownloader {
    // 下载远程 ZIP 文件
    suspend fun downloadFile(url: String, destinationPath: String, zipFileName: String): Boolean {
        // Dispatchers.IO keeps the blocking execute() and the file writing off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            // A fresh Retrofit instance is built on every call, so each URL brings its own base.
            val downloadApi = Retrofit.Builder()
                .baseUrl(url.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadApi::class.java)
            val call = downloadApi.download(url.getUrlPath())
            try {
                val response = call.execute()

                if (response.isSuccessful) {
                    // 下载成功，保存到目标路径
                    return@withContext writeResponseBodyToDisk(
                        response.body(),
                        destinationPath,
                        zipFileName
                    )
                } else {
                    // 处理错误
                    val errorMessage = "服务器响应错误：${response.message()}"
                    DownloadLogger.error("DownloadError, $errorMessage")
                    return@withContext false
                }
            } catch (e: Throwable) {
                // 下载失败，处理错误
                val errorMessage = "下载失败：${e.message}"
                // Any Throwable from executing the call or from writing lands here, not only
                // IOException, and yields false.
                DownloadLogger.error("DownloadError, $errorMessage")
                return@withContext false
            }
        }
    }

    // 保存下载的文件到磁盘
    private fun writeResponseBodyToDisk(body: ResponseBody?, destinationPath: String, zipFileName: String): Boolean {
        return body?.let {
            val file = File("$destinationPath/$zipFileName")
            val outputStream = FileOutputStream(file)
            val inputStream = body.byteStream()

            try {
                var bytesRead: Int
                val buffer = ByteArray(4096)
                // read returns -1 at end of stream, and each pass writes only bytesRead bytes, so
                // a short last chunk is not padded.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                DownloadLogger.info("DownloadSuccess, 文件下载成功：$destinationPath")
            } catch (e: IOException) {
                val errorMessage = "写入文件错误：${e.message}"
                DownloadLogger.error("DownloadError, $errorMessage")
                return false // 处理错误
            } finally {
                // Both streams are closed on success and on the IOException path.
                outputStream.close()
                inputStream.close()
            }
            // A null response body skips the let block and gives false.
            return true
        } ?: false // 处理空的 body
    }
}
