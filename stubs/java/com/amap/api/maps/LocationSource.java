// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps;

import android.location.Location;

/** Supplies the user's location to the map while the my-location layer is enabled. */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
