package com.didi.speech.res.store

import android.content.Context
import com.didi.speech.res.consts.SpeechResFile
import java.io.File

class TTSRes(val path: String)

class AssistantRes(val path: String)

/** Where each resource type's file lives: filesDir/speech_res/<resType>; the file may not exist yet. */
class ResStore private constructor() {
    private lateinit var root: File

    fun init(context: Context) {
        root = File(context.applicationContext.filesDir, SpeechResFile.RES_ROOT_DIR)
    }

    fun fileOf(resType: String) = File(root, resType)

    fun getTTSRes(resType: String) = TTSRes(fileOf(resType).path)

    fun getAssistantRes(resType: String) = AssistantRes(fileOf(resType).path)

    companion object {
        val instance: ResStore by lazy { ResStore() }
    }
}
