package com.sdk.poibase.model.commute;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The address server's commute info: the reminder times and whether trip messages are on (1). */
public class CommuteResult extends BaseNetResponse {
    public CommuteInfo commuteInfo;

    public static class CommuteInfo {
        public String toWorkTime;
        public String toHomeTime;
        public int isTripMessageTipsOpen;
    }
}
