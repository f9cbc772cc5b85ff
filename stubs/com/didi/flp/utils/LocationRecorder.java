// Stand-in for the VDR engine's recorder of rejected fixes: keeps them in memory and logs them.
package com.didi.flp.utils;

import android.util.Log;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationRecorder {
    private static final List<String> records = new CopyOnWriteArrayList<>();

    private LocationRecorder() {
    }

    public static void record(String reason, DLocation location) {
        String line = reason + " " + location.getLatitude() + "," + location.getLongitude();
        records.add(line);
        Log.i("LocationRecorder", line);
    }

    public static List<String> getRecords() { return records; }
}
