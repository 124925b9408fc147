/*
 * Builds a route-planning URI for one of three map apps and starts it as a VIEW intent pinned to
 * that app's package. Each open method writes its own app's query format, encodes names through
 * enc, and adds a start point only when hasStart allows it. Without a start point the app plans
 * from its own current position, and the Tencent URI says so with CurrentLocation. Callers can
 * check the is*Installed methods first; start only shows a toast if no app takes the intent.
 */
package com.bz.yilianlife.jingang.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.bz.yilianlife.base.App;

/**
 * Hands a route to one of the installed map apps (AMap, Baidu Maps, Tencent Maps) through their
 * URI schemes. Coordinates are GCJ-02, as AMap location gives them. A start of (0, 0) means "from
 * where I am now".
 */
public class MapUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    private MapUtils() {
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * Returns false when there is no context, and when getPackageInfo throws
     * NameNotFoundException, which is the only not-installed signal used here.
     */
    private static boolean isInstalled(String packageName) {
        Context context = App.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null name becomes an empty value, not the text "null"; Uri.encode escapes '&', '|' and
     * spaces that would otherwise split the query.
     */
    private static String enc(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    /**
     * A start counts as given unless both coordinates are exactly 0, so latitude 0 with a nonzero
     * longitude is still sent.
     */
    private static boolean hasStart(double lat, double lng) {
        return lat != 0 || lng != 0;
    }

    /** Opens AMap's route planning from (slat, slon) or the current place to (dlat, dlon). */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(enc(appName(context)));
        if (hasStart(slat, slon)) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(enc(sname));
        }
        // The destination is always appended, after the optional start.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(enc(dname))
                .append("&dev=0&t=0");
        start(context, uri.toString(), PN_GAODE_MAP);
    }

    /** Opens Baidu Maps' driving directions (the GCJ-02 points are declared as such). */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (hasStart(slat, slon)) {
            // The origin part ends with '&' so that destination= follows as its own parameter;
            // with no start the query begins directly with destination=.
            uri.append("origin=name:").append(enc(sname)).append("|latlng:").append(slat).append(',').append(slon).append('&');
        }
        // Unlike the other two URIs, which send the app label, src sends the package name.
        uri.append("destination=name:").append(enc(dname)).append("|latlng:").append(dlat).append(',').append(dlon)
                .append("&coord_type=gcj02&mode=driving&src=").append(enc(context.getPackageName()));
        start(context, uri.toString(), PN_BAIDU_MAP);
    }

    /** Opens Tencent Maps' driving route. */
    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (hasStart(slat, slon)) {
            uri.append("&from=").append(enc(sname)).append("&fromcoord=").append(slat).append(',').append(slon);
        } else {
            // Without a start, this scheme is given the literal CurrentLocation instead of leaving
            // the origin out.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(enc(dname)).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(enc(appName(context)));
        start(context, uri.toString(), PN_TENCENT_MAP);
    }

    private static String appName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // Falls back to the package name when the label is null.
        return label == null ? context.getPackageName() : label.toString();
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package stops another app that handles the same scheme from answering, so a
        // missing app ends in ActivityNotFoundException.
        intent.setPackage(packageName);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
