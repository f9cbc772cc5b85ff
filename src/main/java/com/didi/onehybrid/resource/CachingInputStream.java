/*
 * Wraps a buffered stream so that each byte read is also copied into memory. On close, a weakly
 * held callback receives the copied bytes and a flag saying whether end of stream was reached.
 */
package com.didi.onehybrid.resource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

@Deprecated
public class CachingInputStream extends InputStream {

    private BufferedInputStream source;
    private ByteArrayOutputStream buffer;
    private boolean complete = false;
    private WeakReference<CacheCallback> callbackRef;

    public CachingInputStream(BufferedInputStream source) {
        this.source = source;
        buffer = new ByteArrayOutputStream();
    }

    public void setCallback(CacheCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public int read() throws IOException {
        int n = source.read();
        if (n != -1) {
            buffer.write(n);
        } else {
            // This flag is set only when a read returns end of stream, so a caller that closes
            // early reports an incomplete copy.
            complete = true;
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        source.close();
        if (callbackRef != null) {
            CacheCallback callback = callbackRef.get();
            // The callback is weakly held, so if nothing else references it, it may be collected
            // and the result is never delivered.
            if (callback != null) {
                callback.onComplete(complete, buffer);
            }
        }
        buffer = null;
    }

    public interface CacheCallback {
        void onComplete(boolean complete, ByteArrayOutputStream buffer);
    }
}
