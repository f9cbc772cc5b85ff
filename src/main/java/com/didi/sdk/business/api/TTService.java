package com.didi.sdk.business.api;

import android.media.AudioManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays a voice message's audio data: the bytes go to a file in the cache folder and the
 * AudioPlayer plays it. Each play gets a task id; cancelling the current task stops the sound.
 */
public final class TTService {
    private static final TTService instance = new TTService();
    private final AtomicInteger lastTaskId = new AtomicInteger();
    private volatile int playingTaskId;

    private TTService() {
    }

    public static TTService getInstance() { return instance; }

    /** Answers the task id, or -1 when there is nothing to play or it could not be stored. */
    public int playTts(byte[] voiceData, int priority, TTServiceProvider.Listener listener, String msgId, String extInfo) {
        if (voiceData == null || voiceData.length == 0) return -1;
        int taskId = lastTaskId.incrementAndGet();
        File file = new File(new File(ActivityHelper.getInstance().getAppContext().getCacheDir(), "tts_voice"), taskId + ".audio");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(voiceData);
        } catch (Exception e) {
            ApiLogger.getInstance().log("TTService", "store failed " + msgId + ": " + e.getMessage());
            return -1;
        }
        playingTaskId = taskId;
        AudioPlayer.getInstance().play(file.getAbsolutePath(), AudioManager.STREAM_MUSIC);
        return taskId;
    }

    public void cancelTask(int taskId) {
        if (taskId == playingTaskId) {
            playingTaskId = 0;
            AudioPlayer.getInstance().stop();
        }
    }
}
