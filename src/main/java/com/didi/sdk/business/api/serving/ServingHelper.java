package com.didi.sdk.business.api.serving;

/** Whether the driver is on a trip, i.e. an order is being served. */
public final class ServingHelper {
    private static final ServingHelper instance = new ServingHelper();

    private ServingHelper() {
    }

    public static ServingHelper getInstance() { return instance; }

    public boolean isTrip() { return OrderServingService.getInstance().hasServingOrder(); }
}
