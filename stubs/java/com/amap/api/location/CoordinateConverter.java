// Stand-in for the AMap location SDK (com.amap.api.location), written from this app's calls: the
// device's location can't be had here (the served SDK never calls back under Robolectric).
package com.amap.api.location;

/** Distance between two points. */
public class CoordinateConverter {
    private CoordinateConverter() {
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        if (a == null || b == null) return 0;
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLat = la2 - la1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (6371000.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }
}
