package com.didichuxing.upgrade.model;

/** What to download: the APK (or patch) address on the upgrade server, its MD5s and size. */
public class UpgradeInfo {
    public String url;
    public String apkMd5;
    public String patchMd5;
    public boolean isPatch;
    public long fileSize;
}
