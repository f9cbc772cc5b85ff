package com.kf.universal.auth.api.verify.bean;

/** The payment server's answer header: errno 0 is success, errmsg says why not. */
public class BaseResponse {
    public int errno;
    public String errmsg;
}
