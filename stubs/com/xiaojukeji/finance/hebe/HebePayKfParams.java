// Stand-in for the credit-pay (month pay) SDK: the order a payment is opened with.
package com.xiaojukeji.finance.hebe;

public final class HebePayKfParams {
    private HebePayKfParams() {
    }

    public static final class Builder {
        public String utmSource;
        public String utmMedium;
        public String utmCampaign;
        public String utmContent;
        public String channelId;
        public String contractInfo;

        public Builder(Object channelId, String orderId, String bizInfo, long actualAmount) {
        }

        public HebePayKfParams build() {
            return new HebePayKfParams();
        }
    }
}
