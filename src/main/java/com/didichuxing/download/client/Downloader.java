package com.didichuxing.download.client;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.NetClient;
import com.didichuxing.download.client.task.DownloadFileManager;
import com.didichuxing.download.client.task.DownloadListener;
import com.didichuxing.download.client.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a task's file over HTTP in the background into the download folder, telling its
 * listener the progress; a relative url is on the app's server (driver.host). cancel() stops a
 * download still running.
 */
public class Downloader {
    private static final OkHttpClient http = NetClient.getInstance().getHttpClient();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile boolean canceled;

    Downloader(Context context) {
        DownloadFileManager.getInstance().init(context);
    }

    public void start(DownloadTask task) {
        canceled = false;
        String host = RequestEnvService.getInstance().getHost();
        worker.execute(() -> run(task, host));
    }

    public void cancel() {
        canceled = true;
    }

    private void run(DownloadTask task, String host) {
        DownloadListener listener = task.getListener();
        String url = task.getUrl() != null && task.getUrl().contains("://") ? task.getUrl() : HttpUrl.get(host).resolve(String.valueOf(task.getUrl())).toString();
        String name = task.getMd5() != null && !task.getMd5().isEmpty() ? task.getMd5() : Integer.toHexString(url.hashCode());
        File target = DownloadFileManager.getInstance().getFile(name + ".download");
        listener.onStart();
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                listener.onError(new IOException("HTTP " + response.code()), response.code());
                return;
            }
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (canceled) return;
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) listener.onProgress((int) (done * task.getMaxProgress() / total));
                }
            }
            listener.onFinish(target);
        } catch (Exception e) {
            listener.onError(e, -1);
        }
    }
}
