/*
 * Fetches voice-message audio by URL, using the shared AudioCacheManager to track per-URL
 * downloading, cached and cancelled state. Empty or already-downloading URLs stop early, cached
 * files are reported at once, and otherwise a DownloadTask runs. Each result goes first to the
 * PlayVoiceListener, and reaches listener only if that is absent or returns false.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.PriorityApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.tools.utils.StringUtils

/**
 * 语音消息下载模块，实现下载的封装。
 * 流程如下：
 * 1. 已缓存的语音直接回调
 * 2. 未缓存的语音下载并缓存后回调.
 */
class Download(
        var listener: DownLoadListener? = null
) {

    /**
     * Optional; when null, results go to listener and failures are reported to nobody.
     */
    private var mPlayVoiceListener: PlayVoiceListener? = null

    /**
     * 设置播放监听
     *
     * @param playVoiceListener 播放监听
     */
    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    /**
     * Kotlin callers omitting msgId must pass voiceUrl by name, because it follows a defaulted
     * parameter.
     */
    @JvmOverloads
    fun startDownLoad(msgId: String? = null, voiceUrl:String?, @PriorityApi.Priority priority: Int = 3,extInfo: String? = null, isMemoryCache: Boolean = true) {
        if (StringUtils.isEmpty(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                mPlayVoiceListener!!.onLoadFailed()
            }
            return
        }

        // A repeat request for a URL still downloading returns silently, with no callback to
        // either listener.
        if (AudioCacheManager.getInstance().isDownloading(voiceUrl)) {
            return
        }

        //文件已经被下载过，直接执行其他段落的回调
        if (AudioCacheManager.getInstance().isCached(voiceUrl)) {
            //进行播放的流程。做到兼容播放逻辑
            if (mPlayVoiceListener != null && mPlayVoiceListener!!.onVoiceCached(voiceUrl,msgId, AudioCacheManager.getInstance().getCachePath(voiceUrl), priority,extInfo)) {
                // A true return means the play listener handled the cached file, so listener is
                // not called.
                return
            }

            //下载完成，回掉给外部页面自己进行播放
            listener?.onFileCached(voiceUrl, msgId, AudioCacheManager.getInstance().getCachePath(voiceUrl), priority,extInfo)
            return
        }
        // Set before the request starts so that repeat calls are caught by the isDownloading check
        // above.
        AudioCacheManager.getInstance().setDownloadState(voiceUrl, 1)
        val download = DownloadTask()
        val callBack = object : NetCallback<ByteArray> {

            override fun onReceiveResponse(s: String?, o: ByteArray?) {
                saveVoice(s, o)
            }

            // Clearing the downloading mark on error lets a later call for the same URL try again.
            override fun onReceiveError(s: String?, response: BaseNetResponse) {
                //移除下载中的状态
                AudioCacheManager.getInstance().removeDownloading(voiceUrl)
                if (mPlayVoiceListener != null) {
                    mPlayVoiceListener!!.onLoadFailed()
                }
            }

            /**
             * 保存语音
             *
             * @param url 语音链接
             * @param data 语音数据
             */
            private fun saveVoice(url: String?, data: ByteArray?) {
                //在缓存管理中缓存文件
                AudioCacheManager.getInstance().saveFile(url, data, isMemoryCache)
                //移除下载中的状态
                AudioCacheManager.getInstance().removeDownloading(url)
                //如果没有被取消，回调给订阅下载的页面自己进行处理
                if (!AudioCacheManager.getInstance().isCancelled(url)) {
                    //进行播放的回调告知媒体，未处理时回调给下载监听
                    if (mPlayVoiceListener == null || !mPlayVoiceListener!!.onVoiceDownloaded(url,msgId, data, priority,extInfo)) {
                        //下载成功回调给消息处理
                        listener?.onDownloadSuccess(url,msgId, data, priority,extInfo)
                    }
                }
                //移除下载中的状态
                AudioCacheManager.getInstance().removeDownloading(url)
            }
        }
        // saveVoice keys the saved file and cleared state by the response URL s rather than by
        // voiceUrl.
        download.execute(callBack, voiceUrl!!)
    }

}
