// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A change of the camera: a new centre, a new zoom level, or both (null means unchanged). */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
