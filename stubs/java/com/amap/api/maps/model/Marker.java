// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps.model;

/** A marker added to the map, holding the values of the options it was added with. */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private final boolean draggable;
    private boolean infoWindowShown;

    /** Created by AMap.addMarker. */
    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
        draggable = options.draggable;
    }

    public String getTitle() {
        return title;
    }

    /** Marks the info window as shown; there is no map surface to draw it on. */
    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
