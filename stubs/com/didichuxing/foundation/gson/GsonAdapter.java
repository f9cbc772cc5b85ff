// Stand-in for the foundation library's Gson holder; hands on to Gson.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private static final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
