package com.didi.mait.sdk.bean;

/** A loaded bundle file: its path, the bundle version, its content (unless static) and its module. */
public class BundleResult {
    public String jsFilePath;
    public String jsVersion;
    public String jsContent;
    public BundleConfig.Module module;

    @Override
    public String toString() {
        return "BundleResult{jsFilePath=" + jsFilePath + ", jsVersion=" + jsVersion + ", module=" + module + "}";
    }
}
