// Stand-in for the navigation SDK's background task: no engine work here, it keeps whether it was cancelled.
package com.didi.hawaii.task;

public class MapTask {
    private volatile boolean cancelled;

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean was = cancelled;
        cancelled = true;
        return !was;
    }
}
