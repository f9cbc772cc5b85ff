package com.kf.universal.pay.sdk.method.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** The payment server's prepay answer: what each pay channel's SDK is opened with. */
public class PrepayInfo {
    @SerializedName("month_pay_params")
    public MonthPayParams monthPayParams;
    @SerializedName("union_pay_params")
    public UnionPayParams unionPayParams;

    /** The month-pay (credit) order. */
    public static class MonthPayParams {
        public String orderId;
        public String bizInfo;
        public long actualAmount;
        public String contractInfo;

        public String toJsonString() {
            return new Gson().toJson(this);
        }
    }

    /** The UnionPay plug-in's order. */
    public static class UnionPayParams {
        public String orderInfo;
    }
}
