package com.didi.sdk.business.api;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Plays one audio file or url at a time with the platform MediaPlayer; voiceType is the audio
 * stream (AudioManager.STREAM_*). A new play stops the one before.
 */
public final class AudioPlayer {
    /** No source was given. */
    public static final int ERROR_NO_SOURCE = -1;
    /** The source could not be opened. */
    public static final int ERROR_OPEN = -2;

    private static final AudioPlayer instance = new AudioPlayer();
    private MediaPlayer player;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() { return instance; }

    public void play(String source, int voiceType) {
        play(source, voiceType, null);
    }

    @SuppressWarnings("deprecation")
    public synchronized void play(Serializable source, int voiceType, AudioPlayListeners.PlayListener listener) {
        stop();
        String path = source == null ? null : source.toString();
        if (TextUtils.isEmpty(path)) {
            if (listener != null) listener.onPlayFailed(ERROR_NO_SOURCE);
            return;
        }
        MediaPlayer p = new MediaPlayer();
        try {
            p.setAudioStreamType(voiceType);
            p.setDataSource(path);
        } catch (Exception e) {
            p.release();
            ApiLogger.getInstance().log("AudioPlayer", "open failed " + path + ": " + e.getMessage());
            if (listener != null) listener.onPlayFailed(ERROR_OPEN);
            return;
        }
        p.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) listener.onPlayStart(0);
        });
        p.setOnCompletionListener(mp -> {
            release(mp);
            if (listener != null) listener.onPlayComplete(0);
        });
        p.setOnErrorListener((mp, what, extra) -> {
            release(mp);
            if (listener != null) listener.onPlayError(what);
            return true;
        });
        player = p;
        p.prepareAsync();
    }

    public synchronized void stop() {
        MediaPlayer p = player;
        player = null;
        if (p != null) {
            try {
                p.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            p.release();
        }
    }

    private synchronized void release(MediaPlayer mp) {
        if (player == mp) player = null;
        mp.release();
    }
}
