/*
 * Routes SDK events to at most one listener per name, held in a static concurrent map shared by
 * all callers; MaitEventTracker dispatches with the app id as the name.
 */
package com.didi.mait.sdk.fouriyportm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    /**
     * 注册事件监听
     */
    public static void registerListener(String sdkName, EventListener listener) {
        // First registration wins: a later listener for the same name is ignored rather than
        // replacing the first, and a null listener is not stored.
        if (!listeners.containsKey(sdkName)
                && listener != null) {
            listeners.put(sdkName, listener);
        }
    }

    /**
     * 事件分发
     */
    public static void dispatchEvent(String sdkName, String eventName, Map<String, Object> eventMap) {
        // With no listener registered under the name, the event is dropped.
        EventListener eventListener = listeners.get(sdkName);
        if (eventListener != null) {
            eventListener.onEvent(eventName, eventMap);
        }
    }

    public interface EventListener {

        void onEvent(String eventName, Map<String, Object> eventMap);
    }
}
