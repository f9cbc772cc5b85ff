package com.kf.universal.pay.sdk.model;

/** How a pay channel's own SDK ended a payment. */
public enum ThirdPayResult {
    PAY_SUCCESS, PAY_FAIL, PAY_CANCEL
}
