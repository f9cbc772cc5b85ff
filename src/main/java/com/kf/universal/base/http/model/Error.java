package com.kf.universal.base.http.model;

/** A failed pay request: the server's errno (-1 when the network failed) and the message to show. */
public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
