package com.didichuxing.download.client.task;

import android.content.Context;

import java.io.File;

/** Where downloads land: the app's files/download folder, one file per name. */
public final class DownloadFileManager {
    private static final DownloadFileManager instance = new DownloadFileManager();
    private volatile File dir;

    private DownloadFileManager() {
    }

    public static DownloadFileManager getInstance() { return instance; }

    public void init(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "download");
    }

    /** The file of that name in the download folder; null for an empty name or before the first download. */
    public File getFile(String name) {
        if (dir == null || name == null || name.isEmpty()) return null;
        if (!dir.isDirectory()) dir.mkdirs();
        return new File(dir, name);
    }
}
