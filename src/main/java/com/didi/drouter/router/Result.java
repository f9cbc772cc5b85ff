package com.didi.drouter.router;

/** What a route request did: the started intent, or null when no screen took the URL. */
public final class Result {
    private final Object data;

    public Result(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
