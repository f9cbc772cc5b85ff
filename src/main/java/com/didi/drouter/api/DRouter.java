package com.didi.drouter.api;

import com.didi.drouter.router.Request;

/** The app's router: a route is a URL that a screen of this app declares in the manifest. */
public final class DRouter {
    private DRouter() {
    }

    public static Request build(String uri) {
        return new Request(uri);
    }
}
