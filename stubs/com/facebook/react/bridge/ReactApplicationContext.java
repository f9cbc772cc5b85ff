// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// context handed to native modules; containers register under their root view tag so resolveContainer finds them.
package com.facebook.react.bridge;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReactApplicationContext extends ReactContext {
    private static final Map<Integer, Object> containers = new ConcurrentHashMap<>();

    public ReactApplicationContext(Context context) { super(context.getApplicationContext()); }

    public static void registerContainer(int rootTag, Object container) { containers.put(rootTag, container); }

    public static void unregisterContainer(int rootTag) { containers.remove(rootTag); }

    public Object resolveContainer(int rootTag) { return containers.get(rootTag); }
}
