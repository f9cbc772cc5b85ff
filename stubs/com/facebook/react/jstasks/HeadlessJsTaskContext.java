// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// numbers the tasks of one engine context and tells the listeners that each started; no script runs.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class HeadlessJsTaskContext {
    private static final Map<ReactContext, HeadlessJsTaskContext> instances = new WeakHashMap<>();
    private final AtomicInteger lastTaskId = new AtomicInteger();
    private final Set<HeadlessJsTaskEventListener> listeners = new CopyOnWriteArraySet<>();

    public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
        return instances.computeIfAbsent(context, c -> new HeadlessJsTaskContext());
    }

    public void addTaskEventListener(HeadlessJsTaskEventListener listener) { listeners.add(listener); }

    public synchronized int startTask(HeadlessJsTaskConfig taskConfig) {
        UiThreadUtil.assertOnUiThread();
        int taskId = lastTaskId.incrementAndGet();
        for (HeadlessJsTaskEventListener l : listeners) l.onHeadlessJsTaskStart(taskId);
        return taskId;
    }
}
