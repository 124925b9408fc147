// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps;

/** The map's on-screen controls; only their switches are kept. */
public final class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
