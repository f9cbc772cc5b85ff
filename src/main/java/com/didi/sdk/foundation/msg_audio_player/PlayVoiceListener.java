package com.didi.sdk.foundation.msg_audio_player;

/** The player's side of a download; answering true means the player has taken the voice. */
public interface PlayVoiceListener {
    void onLoadFailed();

    boolean onVoiceCached(String url, String msgId, String path, int priority, String extInfo);

    boolean onVoiceDownloaded(String url, String msgId, byte[] data, int priority, String extInfo);
}
