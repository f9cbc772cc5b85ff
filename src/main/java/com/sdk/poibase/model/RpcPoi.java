package com.sdk.poibase.model;

import android.text.TextUtils;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/** One POI: its base fields and the extra display information. */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public ExtendInfo extend_info;
    public String searchId;

    /** Base info with a position that is set and on the globe. */
    public boolean isBaseInfoValid() {
        return base_info != null && Math.abs(base_info.lat) <= 90 && Math.abs(base_info.lng) <= 180
                && (base_info.lat != 0 || base_info.lng != 0);
    }

    /** A usable POI: valid base info with a name. */
    public boolean isValid() {
        return isBaseInfoValid() && !TextUtils.isEmpty(base_info.displayname);
    }

    public static class ExtendInfo implements Serializable {
        public StartBubbleInfo startBubbleInfo;
        public boolean enableEnterConfirmDropOffPage;
        public RecTag recTag;
    }

    /** The coloured recommendation tag shown beside the POI name. */
    public static class RecTag implements Serializable {
        public String name;
        public String contentColor;
        public String backgroundColor;
        public float borderWidth;
        public String borderColor;
    }
}
