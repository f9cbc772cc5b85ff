package com.didi.payment.sign.server.bean;

/** The marketing server's sign-success dialog. */
public class SignSucDialogResponse {
    public int errNo;
    public String title;
    public String content;
}
