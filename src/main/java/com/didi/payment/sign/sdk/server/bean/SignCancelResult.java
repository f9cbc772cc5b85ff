package com.didi.payment.sign.sdk.server.bean;

/** The payment server's answer to a cancel-sign request. */
public class SignCancelResult {
    public int errno;
    public String errmsg;
}
