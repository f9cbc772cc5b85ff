/*
 * Chooses between online and test hosts for the POI services and builds endpoint URLs from the
 * chosen host. A single shared instance holds one flag, which the static useOnlineServer and
 * useTestServer calls flip. Every getter reads the flag when it is called, so a switch changes the
 * URLs returned from then on.
 */
package com.didi.map.sug;

public class PoiUrlConfig {

    /**
     * Starts as true, so the online hosts are used until useTestServer is called.
     */
    private boolean useOnlineHost = true;

    public static PoiUrlConfig getInstance() {
        // Created on the first call to any static method or getInstance.
        if (instance == null) {
            instance = new PoiUrlConfig();
        }
        return instance;
    }

    public boolean isOnlineServer() {
        return useOnlineHost;
    }
    public static void useOnlineServer() {
        getInstance().useOnlineHost = true;
    }

    public static void useTestServer() {
        getInstance().useOnlineHost = false;
    }

    private PoiUrlConfig(){}

    private static PoiUrlConfig instance = null;

    private static final String MAP_POI_BASE_URL = "https://map-poi.test.example";
    private static final String POI_MAP_BASE_URL = "https://poi-map.online.example";
    private static final String COMMON_BASE_URL = "https://common.test.example";
    private static final String API_BASE_URL = "https://api.online.example";


    public String getMapPoiUrl() {
        // true picks the online POI host and false picks the test POI host.
        return useOnlineHost ? POI_MAP_BASE_URL : MAP_POI_BASE_URL;
    }

    public String getReverseGeoUrl() {
        // Appends /reversegeo to whichever POI host getMapPoiUrl picked, so the endpoint follows
        // the current host choice.
        return getMapPoiUrl() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getMapPoiUrl() + "/textsearch";
    }

    public String getRecommendUrl() {
        return getMapPoiUrl() + "/recommend";
    }

    public String getCommonBaseUrl() {
        // Reads the same flag as getMapPoiUrl, so both host families switch together.
        return useOnlineHost ? API_BASE_URL : COMMON_BASE_URL;
    }
}
