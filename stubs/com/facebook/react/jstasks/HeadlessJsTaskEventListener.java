// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// hears when headless tasks start and finish.
package com.facebook.react.jstasks;

public interface HeadlessJsTaskEventListener {
    void onHeadlessJsTaskStart(int taskId);

    void onHeadlessJsTaskFinish(int taskId);
}
