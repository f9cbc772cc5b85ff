package com.didi.sdk.business.api;

/** The map service's types the app hands around. */
public interface MapServiceProvider {
    /** A navigation target. */
    class NavInfo {
        public double lat;
        public double lng;
        public String name;
    }
}
