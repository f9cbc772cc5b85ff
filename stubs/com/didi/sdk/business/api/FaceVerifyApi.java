// Stand-in for the face-verification SDK: no camera here, so every verification answers "not verified".
package com.didi.sdk.business.api;

public final class FaceVerifyApi {
    private static final FaceVerifyApi instance = new FaceVerifyApi();

    private FaceVerifyApi() {
    }

    public static FaceVerifyApi getInstance() { return instance; }

    public void verify(FaceVerify.Request request, FaceVerify.ResultCallback callback) {
        if (callback != null) callback.onResult(false);
    }

    public void verify(FaceVerify.Params params, FaceVerify.ResultCodeCallback callback) {
        if (callback != null) callback.onResult(0);
    }

    public void verify(FaceVerify.Params params, FaceVerify.ResultCallback callback) {
        if (callback != null) callback.onResult(false);
    }
}
