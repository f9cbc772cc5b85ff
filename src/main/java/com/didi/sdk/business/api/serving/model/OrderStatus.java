/*
 * Integer order status codes; the values are not contiguous, so test against each constant rather
 * than a range.
 */
package com.didi.sdk.business.api.serving.model;

public interface OrderStatus {

    int STATUS_LEGACY_2011 = 2011;
    int STATUS_CREATED = 1;
    int STATUS_CONFIRMED = 2;
    int STATUS_SERVING = 4;
    int STATUS_UNDEFINED_5 = 5;
    int STATUS_DISPATCHING = 7;
    int STATUS_PAID = 8;
    int STATUS_CANCELED = 11;
    int STATUS_UNDEFINED_12 = 12;
}
