package com.didichuxing.download.client;

import android.content.Context;

public class DownloaderBuilder {
    private final Context context;

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public Downloader build() {
        return new Downloader(context);
    }
}
