/*
 * Tracks one preload of a URL. The constructor records the start time in a static field shared by
 * all instances, and synchronized methods expose the preloaded model and its state.
 */
package com.didi.onehybrid.resource;

import android.content.Context;

import com.didi.onehybrid.model.PreloadedResponse;

@Deprecated
public class UrlPreLoader {

    private static final String TAG = "FusionUrlPreLoader";

    public static long loadTimeMillis = -1;
    private static final short STATE_LOADED = 201;
    private static final short STATE_CONSUMED = 202;
    private static final short STATE_FAILED = 203;

    private Context context;
    private String url;
    private PreloadedResponse model;

    private UrlFetcher fetcher = null;
    private volatile int state = -1;

    public UrlPreLoader(Context context, final String url) {
        this.context = context;
        this.url = url;
        loadTimeMillis = System.currentTimeMillis();
    }

    public synchronized void reset() {

    }

    public synchronized PreloadedResponse takeModel() {
        state = STATE_CONSUMED;
        return model;
    }

    public synchronized boolean isDone() {
        // Done means a state has been set and the model not yet taken. takeModel moves the state
        // to consumed, so isDone returns false afterward.
        return state != -1 && state != STATE_CONSUMED;
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }
}
