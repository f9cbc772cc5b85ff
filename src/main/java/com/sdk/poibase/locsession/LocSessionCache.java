package com.sdk.poibase.locsession;

import org.json.JSONArray;

/** The user's recent location sessions, as a JSON list for the POI requests; empty text when none. */
public final class LocSessionCache {
    private static final JSONArray sessions = new JSONArray();

    private LocSessionCache() {
    }

    public static synchronized String getSessionList() {
        return sessions.length() == 0 ? "" : sessions.toString();
    }
}
