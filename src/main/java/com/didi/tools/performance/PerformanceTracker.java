/*
 * A static entry point for performance reporting; each method hands its arguments unchanged to the
 * same-named LaunchReporter method and adds no logic of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchReporter;

import java.util.Map;

/**
 * 性能埋点上报接⼝
 */
public class PerformanceTracker {

    public static void reportLaunch(Map<String, Object> launchDataMap) {
        LaunchReporter.reportLaunch(launchDataMap);
    }

    public static void recordStage(final String name, final long ms) {
        LaunchReporter.recordStage(name, ms);
    }

    public static void reportStats(Map<String, Object> data) {
        LaunchReporter.reportStats(data);
    }


}
