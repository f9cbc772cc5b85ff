// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// what a headless JS task runs with.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

public class HeadlessJsTaskConfig {
    private final WritableMap data;
    private final long timeout;

    public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
        this.data = data;
        this.timeout = timeout;
    }

    public WritableMap getData() { return data; }

    public long getTimeout() { return timeout; }
}
