package com.didi.speech.res.download

import android.content.Context
import com.didi.sdk.business.api.RequestEnvService
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.consts.SpeechResMode
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.track.SpeechResTrack
import com.didi.speech.res.utils.LogUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.didi.sdk.foundation.net.NetClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Downloads the resources of the remote list (toggle Android_detect_res_download) into the store:
 * at start those of launch mode that are missing, later each one asked for. A relative url is on
 * the app's server. Each finished download reports its status.
 */
class ResDownloadManager private constructor() {
    private val client = NetClient.getInstance().httpClient
    private val worker = Executors.newSingleThreadExecutor()
    private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun init(context: Context) {
        ResStore.instance.init(context)
    }

    fun start() {
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList()
            .filter { it.mode == SpeechResMode.MODE_LAUNCH && !ResStore.instance.fileOf(it.resType).exists() }
            .forEach { download(it) }
    }

    fun download(resType: String) {
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList().firstOrNull { it.resType == resType }?.let { download(it) }
    }

    private fun download(model: DownloadModel) {
        if (!running.add(model.resType)) return
        worker.execute {
            val ok = runCatching { fetch(model) }.onFailure { LogUtils.e("download ${model.resType} failed: $it") }.isSuccess
            running.remove(model.resType)
            SpeechResTrack.trackDownloadStatus(model.resType, model.version, if (ok) STATUS_SUCCESS else STATUS_FAIL)
        }
    }

    private fun fetch(model: DownloadModel) {
        val url = if (model.url.contains("://")) model.url
        else RequestEnvService.getInstance().host.toHttpUrl().resolve(model.url).toString()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            val bytes = response.body!!.bytes()
            val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
            check(model.md5.isEmpty() || model.md5.equals(md5, true)) { "md5 mismatch" }
            val target = ResStore.instance.fileOf(model.resType)
            target.parentFile?.mkdirs()
            val part = File(target.path + ".part")
            part.writeBytes(bytes)
            check(part.renameTo(target)) { "cannot store ${target.path}" }
        }
    }

    companion object {
        const val STATUS_FAIL = 0
        const val STATUS_SUCCESS = 1
        val instance: ResDownloadManager by lazy { ResDownloadManager() }
    }
}
