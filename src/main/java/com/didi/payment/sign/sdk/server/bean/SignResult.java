package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/** The payment server's answer to a sign request: the page where the user signs. */
public class SignResult {
    public int errno;
    public String errmsg;
    @SerializedName("sign_url")
    public String signUrl;
}
