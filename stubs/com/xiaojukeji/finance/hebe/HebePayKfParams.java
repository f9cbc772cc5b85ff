// Stand-in for the credit-pay (month pay) SDK: the order a payment is opened with.
package com.xiaojukeji.finance.hebe;

public final class HebePayKfParams {
    public final String orderId;
    public final long actualAmount;

    private HebePayKfParams(Builder builder) {
        orderId = builder.orderId;
        actualAmount = builder.actualAmount;
    }

    public static final class Builder {
        public String utmSource;
        public String utmMedium;
        public String utmCampaign;
        public String utmContent;
        public String channelId;
        public String contractInfo;
        private final String orderId;
        private final String bizInfo;
        private final long actualAmount;

        public Builder(Object channelId, String orderId, String bizInfo, long actualAmount) {
            this.channelId = channelId == null ? null : channelId.toString();
            this.orderId = orderId;
            this.bizInfo = bizInfo;
            this.actualAmount = actualAmount;
        }

        public HebePayKfParams build() {
            return new HebePayKfParams(this);
        }
    }
}
