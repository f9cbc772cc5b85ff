// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// array on a plain Java ArrayList instead of native memory.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    @Override public int size() { return values.size(); }

    @Override public String getString(int index) { Object v = values.get(index); return v == null ? null : String.valueOf(v); }

    @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }

    @Override public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object v : values) out.add(v instanceof ReadableMap ? ((ReadableMap) v).toHashMap() : v instanceof ReadableArray ? ((ReadableArray) v).toArrayList() : v);
        return out;
    }

    @Override public void pushString(String value) { values.add(value); }

    @Override public void pushMap(ReadableMap value) { values.add(value); }

    @Override public void pushArray(ReadableArray value) { values.add(value); }

    @Override public void pushBoolean(boolean value) { values.add(value); }

    @Override public void pushInt(int value) { values.add(value); }

    @Override public void pushDouble(double value) { values.add(value); }
}
