// Stand-in for the map SDK's vendor factory contract: each map engine adapter registers one through SPI.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.control.BaseMap;

public interface MapFactory {
    BaseMap createMap(Context context, boolean z);

    MapVendor getVendor();
}
