// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps.model;

/** A circle overlay. The app only declares a field of this type and never adds one. */
public final class Circle {

    Circle() {
    }
}
