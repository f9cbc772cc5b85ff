/*
 * Hands out TTS and assistant resource descriptors from the resource store, and queues a download
 * for a type whose file is not yet on disk. init must run before either getter: it sets up the
 * store and the download manager and starts the downloader. Each getter returns the descriptor at
 * once, so its path may not exist until the download ends.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.ResDownloadManager
import com.didi.speech.res.utils.LogUtils
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {
    private lateinit var appContext: Context

    fun init(context: Context) {
        this.appContext = context.applicationContext
        // LogUtils is process-wide, so this turns debug logging on for every caller.
        LogUtils.setDebug(true)
        ResStore.instance.init(context)
        LogUtils.d("speech res init")
        ResDownloadManager.instance.init(context)
        ResDownloadManager.instance.start()
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val ttsRes = ResStore.instance.getTTSRes(resType)
        // A download is queued only when the file is absent and needDownload is true; the caller
        // still gets this descriptor back.
        if (!File(ttsRes.path).exists() && needDownload) {
            ResDownloadManager.instance.download(resType)
        }
        val endTime = System.currentTimeMillis()
        LogUtils.d(resType + ": get tts res cost:" + (endTime - startTime))
        return ttsRes
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val assistantRes = ResStore.instance.getAssistantRes(resType)
        if (!File(assistantRes.path).exists() && needDownload) {
            ResDownloadManager.instance.download(resType)
        }
        val endTime = System.currentTimeMillis()
        LogUtils.d(resType + ": get assistant res cost:" + (endTime - startTime))
        return assistantRes
    }

    companion object {
        /**
         * lazy synchronizes by default, so all threads share one instance.
         */
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

}
