package com.didi.sdk.foundation.net;

/** The server's answer envelope: errno 0 is success, errmsg says why not. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
