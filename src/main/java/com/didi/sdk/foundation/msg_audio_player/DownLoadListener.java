package com.didi.sdk.foundation.msg_audio_player;

/** Hears a voice message that is ready: already in the cache, or just downloaded. */
public interface DownLoadListener {
    void onFileCached(String url, String msgId, String path, int priority, String extInfo);

    void onDownloadSuccess(String url, String msgId, byte[] data, int priority, String extInfo);
}
