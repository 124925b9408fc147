// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch of the served
// com.amap.api:search 7.9.0 jar), written from this app's calls: the search needs AMap's servers,
// which can't be had here. It asks the stand-in server's own place search instead
// (GET <yilianlife.host>v3/place/text, the shape of AMap's web API), which answers from the places
// in its records. This class (with its Query, SearchBound and listener) is compiled from stubs/java
// into target/classes, which comes before the served jar on the class path; the jar's other classes
// (PoiResult, PoiItem, LatLonPoint, ...) are used as served.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PoiSearch {
    /** AMapException.CODE_AMAP_SUCCESS, and the code for a failed request. */
    private static final int SUCCESS = 1000, FAILED = 1806;

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    /** Asks the stand-in server on another thread and answers the listener on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            int code = FAILED;
            try {
                result = search(q);
                code = SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final PoiResult r = result;
            final int c = code;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(r, c);
            });
        }, "PoiSearch").start();
    }

    private static PoiResult search(Query q) throws Exception {
        String host = System.getProperty("yilianlife.host", "http://127.0.0.1:8090/");
        if (!host.endsWith("/")) host += "/";
        String url = host + "v3/place/text?keywords=" + URLEncoder.encode(q.getQueryString(), "UTF-8")
                + "&city=" + URLEncoder.encode(q.getCity(), "UTF-8")
                + "&offset=" + q.getPageSize() + "&page=" + (q.getPageNum() + 1);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            c.disconnect();
        }
        JsonObject body = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        if (!"1".equals(body.get("status").getAsString())) throw new IllegalStateException(body.toString());
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            String[] lngLat = p.get("location").getAsString().split(",");
            PoiItem item = new PoiItem(p.get("id").getAsString(),
                    new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])),
                    p.get("name").getAsString(), p.get("address").getAsString());
            item.setProvinceName(p.get("pname").getAsString());
            item.setCityName(p.get("cityname").getAsString());
            item.setAdName(p.get("adname").getAsString());
            pois.add(item);
        }
        int count = body.get("count").getAsInt();
        int pages = q.getPageSize() <= 0 ? 1 : (count + q.getPageSize() - 1) / q.getPageSize();
        return PoiResult.createPagedResult(q, null, new ArrayList<>(), new ArrayList<>(), q.getPageSize(), pages, pois);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword search in a city (category unused here), one page at a time; pages count from 0. */
    public static class Query implements Cloneable {
        private final String keyword, category, city;
        private int pageNum, pageSize = 20;

        public Query(String keyword, String category) {
            this(keyword, category, "");
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** Named by the served PoiResult; no search here is bounded. */
    public static class SearchBound implements Cloneable {
    }
}
