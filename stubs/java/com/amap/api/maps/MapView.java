// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from this app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

/**
 * A map view that draws nothing: the map renderer needs native libraries. Like the SDK's view it
 * holds one inner container with the map surface and the logo as its first two children, which the
 * app reaches by index. getMap() returns the in-memory AMap; the camera survives
 * onSaveInstanceState / onCreate.
 */
public class MapView extends FrameLayout {

    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout inner = new FrameLayout(context);
        inner.addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            LatLng target = map.getCameraTarget();
            outState.putDouble(KEY_LAT, target.latitude);
            outState.putDouble(KEY_LNG, target.longitude);
            outState.putFloat(KEY_ZOOM, map.getCameraZoom());
        }
    }

    public void onDestroy() {
        map.destroy();
    }
}
