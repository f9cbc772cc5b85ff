/*
 * Writes one fixed line under the V_INFO tag through the DebugLogger singleton. The line repeats
 * the values of AssistantConfig's VERSION_NAME and BUILD_APP_TYPE as literal text.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.DebugLogger;

public class VersionLogger {

    public static void logVersionInfo() {
        DebugLogger.getInstance().log("V_INFO", "v1:0.0.511.1 build_app_type:driver");
    }
}
