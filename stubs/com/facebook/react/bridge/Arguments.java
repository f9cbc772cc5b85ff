// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// factory of the plain Java maps and arrays.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() { }

    public static WritableMap createMap() { return new WritableNativeMap(); }

    public static WritableArray createArray() { return new WritableNativeArray(); }
}
