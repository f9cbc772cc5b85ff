// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of a JS object built by native code.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putMap(String key, ReadableMap value);

    void putArray(String key, ReadableArray value);

    WritableMap copy();
}
