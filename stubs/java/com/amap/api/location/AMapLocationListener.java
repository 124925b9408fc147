// Stand-in for the AMap location SDK (com.amap.api.location), written from this app's calls: the
// device's location can't be had here (the served SDK never calls back under Robolectric).
package com.amap.api.location;

/** Receives each location fix (or failure) that an {@link AMapLocationClient} reports. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
