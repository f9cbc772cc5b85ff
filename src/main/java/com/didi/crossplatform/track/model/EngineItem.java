package com.didi.crossplatform.track.model;

/** One step of an engine's bundle pipeline: its name, result, code and time. */
public class EngineItem {
    public String name;
    public String showName;
    public boolean success;
    public long timeCost;
    public String code;

    public enum CommonIndicator {
        UPDATE_CONFIG,
        DOWNLOAD_BUNDLE,
        UNZIP_BUNDLE
    }
}
