// Stand-in for the AMap location SDK (com.amap.api.location), written from this app's calls: the
// device's location can't be had here (the served SDK never calls back under Robolectric). It hands
// on the place that the setting yilianlife.location names, "lat,lng[,city,district]" (a system
// property), by default a point in the sample data's city, Hangzhou.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the set place to its listener on the main thread after startLocation: once, or every
 * interval until stopLocation when the option doesn't ask for a single fix. A setting that names
 * no point is reported as a failed fix.
 */
public class AMapLocationClient {
    public static final String SETTING = "yilianlife.location";
    public static final String DEFAULT_PLACE = "30.2741,120.1551,杭州市,西湖区";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) return;
        if (option.isOnceLocation()) started = false;
        else main.postDelayed(report, Math.max(1000, option.getInterval()));
        if (listener != null) listener.onLocationChanged(place(System.getProperty(SETTING, DEFAULT_PLACE)));
    }

    /** The fix for a setting "lat,lng[,city,district]"; a failed fix if it names no point. */
    static AMapLocation place(String setting) {
        AMapLocation l = new AMapLocation("stand-in");
        l.setTime(System.currentTimeMillis());
        String[] parts = setting.split(",");
        try {
            l.setLatitude(Double.parseDouble(parts[0].trim()));
            l.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            l.setErrorInfo("定位失败: " + SETTING + " names no point (\"" + setting + "\")");
            return l;
        }
        l.setCity(parts.length > 2 ? parts[2].trim() : "");
        l.setDistrict(parts.length > 3 ? parts[3].trim() : "");
        l.setAddress(l.getCity() + l.getDistrict());
        return l;
    }
}
