package com.didi.payment.sign.sdk.sign;

/** The sign result a sign page hands back to its caller. */
public class SignResultCallback {
    public int code;
    public String message;
}
