package com.didi.sdk.business.core.modesettings.model;

import com.google.gson.annotations.SerializedName;

/** Setting items as the server states them. */
public class RealItems {
    /** The destination setting: the words spoken when it is saved and the chosen address. */
    public static class RealDest {
        public String tts;
        @SerializedName("dest_set_box_data")
        public DestSetBoxData destSetBoxData;
    }

    public static class DestSetBoxData {
        @SerializedName("addr_info")
        public AddrInfo addrInfo;
    }

    public static class AddrInfo {
        public String value;
    }
}
