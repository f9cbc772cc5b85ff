package com.didichuxing.tracklib.model;

/** A sensor or event item with the time it was taken (ms). */
public interface TimestampedItem {
    long getTimeStamp();
}
