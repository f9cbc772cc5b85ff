package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/** The payment server's answer with the result of an identity check. */
public class IdentityBean extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("verified")
        public boolean verified;
    }
}
