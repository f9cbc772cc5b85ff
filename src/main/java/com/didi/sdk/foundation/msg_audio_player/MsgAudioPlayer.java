package com.didi.sdk.foundation.msg_audio_player;

import android.text.TextUtils;

import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.tools.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Message audios: a local path is used as it is; an http(s) url is played from the cache once it
 * has been downloaded, and until then from the url itself while the download runs in the background.
 */
public final class MsgAudioPlayer {
    private static final MsgAudioPlayer instance = new MsgAudioPlayer();
    private final OkHttpClient client = new OkHttpClient();

    private MsgAudioPlayer() {
    }

    public static MsgAudioPlayer getInstance() { return instance; }

    public String loadAudio(String source) {
        if (TextUtils.isEmpty(source)) return null;
        if (!source.startsWith("http")) return source;
        File cached = cacheFile(source);
        if (cached.isFile()) return cached.getAbsolutePath();
        ThreadUtils.execute(() -> download(source, cached));
        return source;
    }

    private File cacheFile(String url) {
        File dir = new File(ActivityHelper.getInstance().getAppContext().getCacheDir(), "msg_audio");
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            part.renameTo(target);
        } catch (Exception e) {
            part.delete();
            ApiLogger.getInstance().log("MsgAudioPlayer", "download failed " + url + ": " + e.getMessage());
        }
    }
}
