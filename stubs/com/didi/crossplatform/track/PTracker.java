// Stand-in for the cross-platform analytics tracker (no analytics server here): items are kept in
// memory (the last 200) and written to the log, each under the tracker's module, page and version.
package com.didi.crossplatform.track;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PTracker {
    private static final List<Map<String, Object>> tracked = new ArrayList<>();
    private final String moduleName;
    private final String pageName;
    private final String version;

    public PTracker(String moduleName, String pageName, String version) {
        this.moduleName = moduleName;
        this.pageName = pageName;
        this.version = version;
    }

    public void track(Map<String, Object> item) {
        Map<String, Object> event = new HashMap<>(item);
        event.put("module", moduleName);
        event.put("page", pageName);
        event.put("version", version);
        Log.i("PTracker", event.toString());
        synchronized (tracked) {
            tracked.add(event);
            if (tracked.size() > 200) tracked.remove(0);
        }
    }

    public static List<Map<String, Object>> getTracked() {
        synchronized (tracked) { return new ArrayList<>(tracked); }
    }
}
