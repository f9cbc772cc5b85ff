package com.didi.sdk.business.api;

/** The map service's models. */
public interface MapServiceProvider {

    /** A place on the map: its name and position. */
    class Poi {
        public String name;
        public double lat;
        public double lng;
    }

    /** A navigation target: its name and position. */
    class NavInfo {
        public String name;
        public double lat;
        public double lng;
    }
}
