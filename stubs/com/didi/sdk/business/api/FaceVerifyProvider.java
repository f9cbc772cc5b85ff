// Stand-in for the face-verification SDK's entry: no camera here, so it answers "not verified".
package com.didi.sdk.business.api;

public final class FaceVerifyProvider {
    private static final FaceVerifyProvider instance = new FaceVerifyProvider();

    private FaceVerifyProvider() {
    }

    public static FaceVerifyProvider getInstance() { return instance; }

    public void verify(FaceVerify.Params params, FaceVerify.Callback callback) {
        if (callback != null) callback.onResult(new FaceVerify.Result(false));
    }
}
