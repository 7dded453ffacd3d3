// Stand-in for AMap's PoiSearch, which asks AMap's servers: it searches the POI data file
// (PoiData). A place matches when its name or type holds the keyword, its type the category and
// its city the city; within a bound, only places inside it match, nearest first. Pages count from 0.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        /** radius in metres. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The listener hears on the main thread. */
    public void searchPOIAsyn() {
        // The whole search runs here, on the calling thread, before anything is posted, and only
        // the listener call waits for the main thread. The code passed is always success, whereas
        // AMap passes an error code when a request fails.
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiData.Place> found = new ArrayList<>();
        for (PoiData.Place place : PoiData.places()) {
            boolean keyword = empty(query.keyword) || place.name.contains(query.keyword) || place.type.contains(query.keyword);
            boolean category = empty(query.category) || place.type.contains(query.category);
            boolean inBound = bound == null || place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) <= bound.radius;
            if (keyword && category && place.inCity(query.city) && inBound) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiData.Place>() {
                @Override
                public int compare(PoiData.Place a, PoiData.Place b) {
                    return Double.compare(a.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()),
                            b.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum) * query.pageSize;
        for (int i = from; i < Math.min(found.size(), from + query.pageSize); i++) {
            page.add(new PoiItem(found.get(i)));
        }
        return page;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
