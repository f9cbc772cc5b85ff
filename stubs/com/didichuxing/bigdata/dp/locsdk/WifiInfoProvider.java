// Stand-in for the location SDK's Wi-Fi scan provider: no Wi-Fi radio or scan here, so the list of access points is empty.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Collections;
import java.util.List;

public final class WifiInfoProvider {
    private static final WifiInfoProvider INSTANCE = new WifiInfoProvider();

    private WifiInfoProvider() {
    }

    public static WifiInfoProvider getInstance() {
        return INSTANCE;
    }

    public List<LocDataDef.LocWifiInfo> getWifiInfoList() {
        return Collections.emptyList();
    }
}
