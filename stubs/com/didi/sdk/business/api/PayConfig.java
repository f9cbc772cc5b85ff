// Stand-in for the payment SDK's configuration types (the payment SDK is a separate program).
package com.didi.sdk.business.api;

public class PayConfig {
    /** What the payment SDK reads from the app on each payment call. */
    public interface ParamProvider {
        String getToken();

        String getSourceId();

        String getPayHost();

        int getPlatformType();
    }
}
