package com.sdk.poibase;

import com.didichuxing.apollo.sdk.ApolloSdk;

/** Remote switches of the POI base. */
public final class PoiBaseToggles {
    static final String LOC_SESSION_TOGGLE = "poibase_loc_session";

    private PoiBaseToggles() {
    }

    /** Whether POI requests carry the user's recent location sessions. */
    public static boolean isLocSessionEnabled() {
        return ApolloSdk.getToggle(LOC_SESSION_TOGGLE).allow();
    }
}
