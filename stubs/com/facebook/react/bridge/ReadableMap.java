// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of a JS object handed to native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    String getString(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    HashMap<String, Object> toHashMap();
}
