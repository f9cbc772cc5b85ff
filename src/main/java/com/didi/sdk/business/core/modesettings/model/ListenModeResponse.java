package com.didi.sdk.business.core.modesettings.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The driver's listen-mode settings: dispatch (destination level), order filter (free picker) and good orders. */
public class ListenModeResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        @SerializedName("dispatch_order")
        public DispatchOrder dispatchOrder;
        @SerializedName("fiter_order")
        public FilterOrder fiterOrder;
        @SerializedName("good_order")
        public GoodOrder goodOrder;
    }

    /** One choice of a setting. */
    public static class Option {
        public String title;
        public String desc;
        public int value;
        public boolean selected;
    }

    public static class DispatchOrder {
        public String title;
        @SerializedName("dest_level")
        public List<Option> destLevel;
        public RealItems.RealDest dest;
    }

    public static class FilterOrder {
        public String title;
        @SerializedName("free_picker")
        public boolean freePicker;
    }

    public static class GoodOrder {
        public String title;
        public List<Option> distance;
    }

    public RealItems.RealDest getDest() {
        return data == null || data.dispatchOrder == null ? null : data.dispatchOrder.dest;
    }
}
