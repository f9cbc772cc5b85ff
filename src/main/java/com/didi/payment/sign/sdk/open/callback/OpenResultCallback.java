/*
 * Single callback carrying an error number, a JSON response string and an error message.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface OpenResultCallback {

    void onResult(int errNo, String respJson, String errorMsg);
}
