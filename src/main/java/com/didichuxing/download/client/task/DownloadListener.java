package com.didichuxing.download.client.task;

import java.io.File;

/** Hears one download: its start, progress, error (with the HTTP code, or -1) and the finished file. */
public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    void onError(Throwable exception, int code);

    void onFinish(File file);
}
