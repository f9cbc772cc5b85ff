// Stand-in for the location SDK's data definitions: one Wi-Fi access point as the SDK's scan reports it.
package com.didichuxing.bigdata.dp.locsdk;

public final class LocDataDef {
    private LocDataDef() {
    }

    public static class LocWifiInfo {
        public boolean connect;
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}
