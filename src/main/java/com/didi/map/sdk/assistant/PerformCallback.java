/*
 * A single no-argument action, the type that AssistantController.showWithCallback takes.
 */
package com.didi.map.sdk.assistant;

public interface PerformCallback {
    void perform();
}
