package com.didi.payment.sign.server.bean;

/** The server's auto-pay (withholding) state of a channel. */
public class AutoPayInfo {
    public int channelId;
    public int status;
}
