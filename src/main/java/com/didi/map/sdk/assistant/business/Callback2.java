/*
 * Callback interface whose single invoke method takes no arguments and returns nothing.
 */
package com.didi.map.sdk.assistant.business;

/**
 * 不带参数Callback
 */
public interface Callback2 {
    void invoke();
}
