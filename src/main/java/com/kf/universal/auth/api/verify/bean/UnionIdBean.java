/*
 * Gson fills data and its openid from the getUnionId response, alongside the BaseResponse fields.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

public class UnionIdBean extends BaseResponse {
    @SerializedName("data")
    public UnionIdData data;

    public static class UnionIdData {
        @SerializedName("openid")
        public String openid;
    }
}
