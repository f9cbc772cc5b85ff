package com.didi.crossplatform.track.model;

/** Who a cross-platform tracking item is about: the engine, app and bundle. */
public class TrackInfo {
    public String engine;
    public String appId;
    public String bundle;
}
