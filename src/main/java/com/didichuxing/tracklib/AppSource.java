package com.didichuxing.tracklib;

/** Which app the driving-safety tracker runs in. */
public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
