package com.didichuxing.download.client.task;

/** One file to download: its address (absolute, or a path on the app's server), MD5, progress scale and listener. */
public class DownloadTask {
    final String url;
    final String md5;
    final int maxProgress;
    final DownloadListener listener;

    DownloadTask(Builder b) {
        url = b.url;
        md5 = b.md5;
        maxProgress = b.maxProgress;
        listener = b.listener;
    }

    public String getUrl() { return url; }

    public String getMd5() { return md5; }

    public int getMaxProgress() { return maxProgress; }

    public DownloadListener getListener() { return listener; }

    public static class Builder {
        String url;
        String md5;
        int maxProgress = 100;
        DownloadListener listener;

        public Builder setListener(DownloadListener listener) { this.listener = listener; return this; }

        public Builder setMaxProgress(int maxProgress) { this.maxProgress = maxProgress; return this; }

        public Builder setUrl(String url) { this.url = url; return this; }

        public Builder setMd5(String md5) { this.md5 = md5; return this; }

        public DownloadTask build() { return new DownloadTask(this); }
    }
}
