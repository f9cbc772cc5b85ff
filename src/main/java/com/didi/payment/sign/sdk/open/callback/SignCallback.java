package com.didi.payment.sign.sdk.open.callback;

/** The result of signing a channel: signed, or the failure code and message. */
public interface SignCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
