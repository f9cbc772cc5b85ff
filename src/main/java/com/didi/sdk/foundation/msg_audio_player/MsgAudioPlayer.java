package com.didi.sdk.foundation.msg_audio_player;

import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

/**
 * Message audios: a local path is used as it is; an http(s) url is played from the cache once it
 * has been downloaded, and until then from the url itself while the download runs in the background.
 */
public final class MsgAudioPlayer {
    private static final MsgAudioPlayer instance = new MsgAudioPlayer();

    private MsgAudioPlayer() {
    }

    public static MsgAudioPlayer getInstance() { return instance; }

    public String loadAudio(String source) {
        if (TextUtils.isEmpty(source)) return null;
        if (!source.startsWith("http")) return source;
        AudioCacheManager cache = AudioCacheManager.getInstance();
        if (cache.isCached(source)) return cache.getCachePath(source);
        new DownloadTask().execute(new NetCallback<byte[]>() {
            @Override
            public void onReceiveResponse(String url, byte[] data) { cache.saveFile(url, data, false); }

            @Override
            public void onReceiveError(String url, BaseNetResponse error) {
                ApiLogger.getInstance().log("MsgAudioPlayer", "download failed " + url + ": " + error.errmsg);
            }
        }, source);
        return source;
    }
}
