package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** The payment server's reply: errno 0 with its data, or the error. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
