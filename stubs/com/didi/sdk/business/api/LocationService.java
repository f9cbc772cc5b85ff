// Stand-in for the location SDK and GPS: no fix of its own; it answers the location and city a test or setting gives.
package com.didi.sdk.business.api;

public final class LocationService {
    private static final LocationService instance = new LocationService();
    private volatile int cityId = Integer.getInteger("driver.city_id", 0);
    private volatile double lat;
    private volatile double lng;

    private LocationService() {
    }

    public static LocationService getInstance() { return instance; }

    public static LocationService instance() { return instance; }

    public int getCityId() { return cityId; }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public double getLatitude() { return lat; }

    public double getLongitude() { return lng; }

    /** Sets the current position and city, as a fix would. */
    public void setLocation(double lat, double lng, int cityId) {
        this.lat = lat;
        this.lng = lng;
        this.cityId = cityId;
    }
}
