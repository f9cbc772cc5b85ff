package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceKeys;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the app's launch: the stages recorded so far go with the launch event (then start
 * again); page statistics go as their own event.
 */
public final class LaunchReporter {
    private static final Map<String, Long> stages = new LinkedHashMap<>();

    private LaunchReporter() {
    }

    public static synchronized void recordStage(String name, long ms) {
        stages.put(name, ms);
    }

    public static synchronized void reportLaunch(Map<String, Object> launchDataMap) {
        Map<String, Object> event = new HashMap<>(launchDataMap);
        long total = 0;
        for (long ms : stages.values()) total += ms;
        event.put(PerformanceKeys.KEY_STAGES, new LinkedHashMap<>(stages));
        event.put(PerformanceKeys.KEY_STAGES_TOTAL_DURATION, total);
        event.put(PerformanceKeys.KEY_TYPE, PerformanceKeys.PLATFORM_ANDROID);
        stages.clear();
        OmegaSDK.trackEvent(PerformanceKeys.KEY_TECH_DAGGER_LAUNCH, event);
    }

    public static void reportStats(Map<String, Object> data) {
        OmegaSDK.trackEvent(PerformanceKeys.KEY_TECH_DAGGER_PAGE, data);
    }
}
