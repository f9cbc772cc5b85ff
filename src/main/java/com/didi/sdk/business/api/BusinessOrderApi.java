package com.didi.sdk.business.api;

/** The business side of an order. */
public final class BusinessOrderApi {
    private BusinessOrderApi() {
    }

    /** What the business order APIs read of an order. */
    public interface OrderInfo {
        int getProductId();

        int getBusinessId();
    }
}
