/*
 * Fetches a URL with the given request headers on the first read, then streams the response body
 * through a CachingInputStream. Only a connection that succeeds with HTTP 200 is streamed. Any
 * other outcome marks the stream as empty, so reads return -1 without retrying. Closing this
 * stream closes the caching stream, and its callback then schedules the connection to be
 * disconnected two seconds later.
 */
package com.didi.onehybrid.resource;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public class PreloadInputStream extends InputStream {

    private String url;
    private Map<String, String> requestHeaders;
    private CachingInputStream cachingStream;
    private CachingInputStream.CacheCallback cacheCallback;
    /**
     * Cleared after a failed connect or a non-200 status, so later reads do not repeat the
     * request.
     */
    private boolean shouldLoad = true;

    public PreloadInputStream(String url, Map<String, String> requestHeaders) {
        this.url = url;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public int read() throws IOException {
        if (cachingStream == null && shouldLoad) {
            load();
        }

        return (cachingStream != null) ? cachingStream.read() : -1;
    }

    private void load() {
        final UrlFetcher fetcher = new UrlFetcher(url, requestHeaders);
        int errCode = fetcher.connectWithCookies();
        if (errCode == UrlFetcher.RESULT_OK) {
            if (200 == fetcher.getResponseCode()) {
                final String contentType = fetcher.getHeader("Content-Type");
                fetcher.getHeaderFields();

                cachingStream = new CachingInputStream(fetcher.openInputStream());

                // The callback is held only by a WeakReference inside CachingInputStream, so this
                // stream keeps a strong reference to it as well.
                cachingStream.setCallback(cacheCallback = new CachingInputStream.CacheCallback() {
                    @Override
                    public void onComplete(boolean complete, ByteArrayOutputStream buffer) {
                        // Without a Content-Type header, closing never schedules the disconnect.
                        if (!TextUtils.isEmpty(contentType)) {
                            String mime = contentType.split(";")[0];
                            // release the connection a little later
                            AsyncDispatcher.instance.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    fetcher.disconnect();
                                }
                            }, 2, TimeUnit.SECONDS);
                        }
                    }
                });
            } else {
                shouldLoad = false;
            }
        } else {
            shouldLoad = false;
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the caching stream fires its callback, which schedules the delayed disconnect.
        super.close();
        if (cachingStream != null) {
            cachingStream.close();
        }
    }
}
