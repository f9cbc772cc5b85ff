package com.didi.drouter.router;

/** Hears how a route request ended. */
public interface RouterCallback {
    void onResult(Result result);
}
