/*
 * Callback for bundle loads; BundleLoader calls onSuccess and onError on the main thread.
 */
package com.didi.mait.sdk.loader;

import com.didi.mait.sdk.bean.BundleResult;

public interface LoadCallback {
    void onSuccess(BundleResult result);

    void onError(Exception e);

    void onFinished(boolean isCrash);
}
