package com.didichuxing.tracklib;

/** Extra text the host adds to the tracker's data. */
public interface IExtraInfo {
    String getExtraInfo();
}
