package com.didi.payment.sign.server.bean;

/** The server's sign information of a channel. */
public class SignInfo {
    public int channelId;
    public int signStatus;
}
