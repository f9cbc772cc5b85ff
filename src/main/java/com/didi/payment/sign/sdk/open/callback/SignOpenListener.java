/*
 * Extends OpenResultCallback with parameterless success and failure notifications for a sign
 * operation.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignOpenListener extends OpenResultCallback {

    /**
     * Sign success
     */
    void onSuccess();

    /**
     * Sign failure
     */
    void onFailure();
}
