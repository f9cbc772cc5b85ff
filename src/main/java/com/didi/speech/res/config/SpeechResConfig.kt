/*
 * Reads the remote-config entry for speech resource downloads: an on/off switch, a tracking flag,
 * and a JSON list parsed into DownloadModel objects. Every call asks RemoteConfig again, and
 * nothing is cached here.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.utils.GsonParser
import com.didi.speech.res.utils.LogUtils
import com.didi.speech.res.utils.RemoteConfig
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun allow() = RemoteConfig.allow(SPEECH_RES_CONFIG)

    /**
     * Reads the parameter as a Number, with 1 as the default, and compares it to 1, so any other
     * value turns tracking off.
     */
    fun enableTrack() =
        (RemoteConfig.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number).toInt() == 1

    fun getDownloadResList(): List<DownloadModel> {
        val json = RemoteConfig.getParam(
            SPEECH_RES_CONFIG, KEY_RES_LIST, SpeechResDefaultConfig.defaultResListConfig
        )

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DownloadModel objects rather than maps.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        return convertJSON<DownloadModel>(json, type).also {
            LogUtils.d("download res list:$it")
        }
    }


    /**
     * Returns an empty list, never null, when the JSON is empty, fails to parse (the error is
     * logged) or parses to null.
     */
    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) return ArrayList()
        var list: List<T>? = null
        try {
            list = GsonParser.fromJson(json, type)
        } catch (e: Throwable) {
            LogUtils.e("config json error:${Log.getStackTraceString(e)}")
        }
        return list ?: ArrayList()
    }
}
