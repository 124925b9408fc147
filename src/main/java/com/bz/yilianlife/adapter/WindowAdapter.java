package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bz.yilianlife.R;

/**
 * Map info window showing the marker's title in the app's own layout.
 */
public class WindowAdapter implements AMap.InfoWindowAdapter {

    private final Context mContext;

    public WindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_info_item, null);
        TextView title = view.findViewById(R.id.info_title);
        title.setText(marker.getTitle() == null ? "" : marker.getTitle());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always supplies the whole window.
        return null;
    }
}
