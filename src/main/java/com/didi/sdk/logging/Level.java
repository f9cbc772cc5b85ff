package com.didi.sdk.logging;

/** Log levels, lowest first. */
public enum Level {
    INFO, WARN, ERROR
}
