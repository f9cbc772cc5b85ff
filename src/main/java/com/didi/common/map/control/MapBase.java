package com.didi.common.map.control;

/** The base contract of every map-control interface. */
public interface MapBase {
}
