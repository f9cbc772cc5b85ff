// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of a JS array built by native code.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);

    void pushBoolean(boolean value);

    void pushInt(int value);

    void pushDouble(double value);
}
