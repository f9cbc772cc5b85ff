// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// a JS error's message with its stack frames, one a line.
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public final class JSStackTrace {
    private JSStackTrace() { }

    public static String format(String message, ReadableArray stack) {
        StringBuilder out = new StringBuilder(message).append(", stack:\n");
        for (int i = 0; i < stack.size(); i++) {
            ReadableMap frame = stack.getMap(i);
            out.append(frame.getString("methodName")).append('@').append(frame.hasKey("file") ? frame.getString("file") : "")
                .append(':').append(frame.hasKey("lineNumber") ? frame.getInt("lineNumber") : -1)
                .append(':').append(frame.hasKey("column") ? frame.getInt("column") : -1).append('\n');
        }
        return out.toString();
    }
}
