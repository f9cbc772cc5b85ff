package com.sdk.address.util;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Reports a tap on a common-address item (home or company) and what it did (more or set). */
public class TrackUtils {
    public static void track(String item, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("item", item);
        params.put("action", action);
        OmegaSDK.trackEvent("poi_common_address_ck", params);
    }
}
