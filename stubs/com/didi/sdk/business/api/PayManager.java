// Stand-in for the payment SDK's entry point: no payment is made here, so every payment stays unpaid.
package com.didi.sdk.business.api;

public final class PayManager {
    private static final PayManager instance = new PayManager();
    private PayManager() {
    }

    public static PayManager getInstance() { return instance; }

    public void init(PayConfig.ParamProvider provider) {
        ApiLogger.getInstance().info("PayManager", "payment SDK set up; payments answer unpaid");
    }
}
