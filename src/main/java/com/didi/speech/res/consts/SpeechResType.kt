/*
 * Defines the resource type strings and the prefix checks that sort them into TTS and assistant
 * families.
 */
package com.didi.speech.res.consts

object SpeechResType {
    private const val RES_TTS_MODEL_PREFIX = "tts"
    private const val RES_ASSISTANT_PREFIX = "assistant"
    const val RES_TTS_MODEL_HTS = "tts_hts" //TTS模型hts文件
    const val RES_TTS_MODEL_NEW = "tts_new"
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"
    const val RES_ASSISTANT_WORD = "assistant_word"


    /**
     * Because these checks match on prefix, both tts_hts and tts_new count as TTS, as does any
     * other type that starts with tts or assistant.
     */
    fun isTTSRes(resType:String) = resType.startsWith(RES_TTS_MODEL_PREFIX)
    fun isAssistantRes(resType:String) = resType.startsWith(RES_ASSISTANT_PREFIX)
}
