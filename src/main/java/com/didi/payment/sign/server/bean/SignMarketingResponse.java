package com.didi.payment.sign.server.bean;

/** The marketing server's sign content for a page location. */
public class SignMarketingResponse {
    public int errNo;
    public String errMsg;
    public String title;
    public String content;
}
