package com.didi.onehybrid.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers of the web engine. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Copies all of {@code in} to {@code out} and closes {@code out}; false on a read or write failure. */
    public static boolean copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }
}
