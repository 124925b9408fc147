// Stand-in for the AMap location SDK (com.amap.api.location), written from this app's calls: the
// device's location can't be had here (the served SDK never calls back under Robolectric).
package com.amap.api.location;

/** A latitude/longitude pair. */
public class DPoint {
    private double latitude;
    private double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
