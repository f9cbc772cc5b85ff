package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/** The payment server's answer with the page where the user binds a verify channel. */
public class BindUrlBean extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("bind_url")
        public String bindUrl;
    }
}
