/*
 * Converts an AMap PoiItem into a Place, merges it into a JSON list stored under a single
 * SharedPreferences key, and reads that list back with Gson. A save reads the current list,
 * removes entries with the same title, inserts the new place at the front and trims to MAX before
 * writing. All three public methods are synchronized on the single instance, so these
 * read-modify-write steps do not interleave within the process.
 */
package com.bz.yilianlife.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bz.yilianlife.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * History of the places picked from the map search (SetRangeActivity), newest first, at most
 * {@link #MAX} entries, kept in the app's SharedPreferences.
 */
public class SerachUtils {

    public static final int MAX = 10;
    private static final String PREFS = "search_place_history";
    private static final String KEY = "places";

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile SerachUtils instance;
    private final Gson gson = new Gson();

    /** One remembered place. */
    public static class Place {
        public String poiId;
        public String title;
        public String snippet;
        public String province;
        public String city;
        public String district;
        public double lat;
        public double lng;
    }

    private SerachUtils() {
    }

    public static SerachUtils getInstance() {
        if (instance == null) {
            synchronized (SerachUtils.class) {
                if (instance == null) {
                    instance = new SerachUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The preferences are looked up through the application context on each call rather than held
     * in a field.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Puts the place at the front of the history (an older entry with the same title is dropped). */
    public synchronized void saveSearch(PoiItem item) {
        if (item == null) {
            return;
        }
        Place p = new Place();
        p.poiId = item.getPoiId();
        p.title = item.getTitle();
        p.snippet = item.getSnippet();
        p.province = item.getProvinceName();
        p.city = item.getCityName();
        p.district = item.getAdName();
        LatLonPoint point = item.getLatLonPoint();
        // Without a point, lat and lng stay 0.0.
        if (point != null) {
            p.lat = point.getLatitude();
            p.lng = point.getLongitude();
        }
        List<Place> list = getSearchList();
        for (Iterator<Place> it = list.iterator(); it.hasNext(); ) {
            Place old = it.next();
            // Duplicates are decided by title, not poiId: two places with the same title keep only
            // the newest, and stored entries with a null title are never removed here.
            if (old.title != null && old.title.equals(p.title)) {
                it.remove();
            }
        }
        list.add(0, p);
        // With 10 stored and a new title, the list grows to 11 and the oldest entry (the last one)
        // is dropped.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a following getSearchList already sees the new list.
        prefs().edit().putString(KEY, gson.toJson(list)).apply();
    }

    /** The remembered places, newest first. */
    public synchronized List<Place> getSearchList() {
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // Unreadable JSON yields an empty history instead of an exception; the bad value stays
        // stored until the next save overwrites it.
        try {
            List<Place> list = gson.fromJson(json, new TypeToken<List<Place>>() {
            }.getType());
            // Gson returns null for empty input, which is mapped to an empty list here as well.
            return list == null ? new ArrayList<Place>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Removing the key makes the next getSearchList return an empty list.
     */
    public synchronized void clearSearch() {
        prefs().edit().remove(KEY).apply();
    }
}
