package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/** The payment server's answer with the verify channels the user can use. */
public class VerifyBean extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("channel_list")
        public java.util.List<Channel> channelList;
    }

    /** One verify channel. */
    public static class Channel {
        @SerializedName("channel_id")
        public int channelId;
        public String name;
    }
}
