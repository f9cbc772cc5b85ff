package com.didi.sdk.logging;

/** What a logger writes before each line. */
public enum HeaderType {
    NONE
}
