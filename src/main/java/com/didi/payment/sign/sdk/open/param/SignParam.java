package com.didi.payment.sign.sdk.open.param;

/** What a channel is signed with. */
public class SignParam {
    public int channelId;
}
