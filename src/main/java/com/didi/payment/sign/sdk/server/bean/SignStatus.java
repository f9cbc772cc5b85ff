package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/** The payment server's answer to a sign-status query. */
public class SignStatus {
    public static final int STATUS_SIGNED = 1;

    public int errno;
    public String errmsg;
    @SerializedName("channel_id")
    public int channelId;
    /** 1 when the withholding agreement is signed; anything else is not signed. */
    @SerializedName("sign_status")
    public int signStatus;

    /** Signed only when the server answered without error that the agreement is signed. */
    public boolean isSigned() {
        return errno == 0 && signStatus == STATUS_SIGNED;
    }
}
