// Stand-in for the face-verification SDK: no camera here, so every verification answers "not verified".
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

public final class FaceVerifyApi {
    private static final FaceVerifyApi instance = new FaceVerifyApi();
    private final List<Object> requests = new ArrayList<>();

    private FaceVerifyApi() {
    }

    public static FaceVerifyApi getInstance() { return instance; }

    public synchronized List<Object> getRequests() { return new ArrayList<>(requests); }

    public void verify(FaceVerify.Request request, FaceVerify.ResultCallback callback) {
        synchronized (this) { requests.add(request); }
        if (callback != null) callback.onResult(false);
    }

    public void verify(FaceVerify.Params params, FaceVerify.ResultCodeCallback callback) {
        synchronized (this) { requests.add(params); }
        if (callback != null) callback.onResult(0);
    }

    public void verify(FaceVerify.Params params, FaceVerify.ResultCallback callback) {
        synchronized (this) { requests.add(params); }
        if (callback != null) callback.onResult(false);
    }
}
