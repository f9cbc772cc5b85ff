package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.api.ApiLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Voice files by url: kept in the app's cache folder (the place MsgAudioPlayer reads) and, when
 * asked, in memory; plus each url's download state.
 */
public final class AudioCacheManager {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_CANCELLED = 2;
    private static final AudioCacheManager instance = new AudioCacheManager();
    private final Map<String, Integer> states = new ConcurrentHashMap<>();
    private final Map<String, byte[]> memory = new ConcurrentHashMap<>();

    private AudioCacheManager() {
    }

    public static AudioCacheManager getInstance() { return instance; }

    public boolean isDownloading(String url) { return url != null && Integer.valueOf(STATE_DOWNLOADING).equals(states.get(url)); }

    public boolean isCancelled(String url) { return url != null && Integer.valueOf(STATE_CANCELLED).equals(states.get(url)); }

    public void setDownloadState(String url, int state) { if (url != null) states.put(url, state); }

    /** Ends the downloading mark; a cancel mark stays so the finished download is not handed on. */
    public void removeDownloading(String url) { if (url != null) states.remove(url, STATE_DOWNLOADING); }

    public boolean isCached(String url) { return url != null && (memory.containsKey(url) || cacheFile(url).isFile()); }

    public String getCachePath(String url) { return cacheFile(url).getAbsolutePath(); }

    public void saveFile(String url, byte[] data, boolean inMemory) {
        if (url == null || data == null) return;
        if (inMemory) memory.put(url, data);
        File file = cacheFile(url);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            file.delete();
            ApiLogger.getInstance().log("AudioCacheManager", "save failed " + url + ": " + e.getMessage());
        }
    }

    private File cacheFile(String url) {
        File dir = new File(ActivityHelper.getInstance().getAppContext().getCacheDir(), "msg_audio");
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }
}
