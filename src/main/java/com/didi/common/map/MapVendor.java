package com.didi.common.map;

/** The map engines a map can be drawn by. */
public enum MapVendor {
    EMPTY_MAP, GOOGLE, DMAP_ONLY, DIDI, TENCENT
}
