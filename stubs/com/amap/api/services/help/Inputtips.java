// Stand-in for AMap's Inputtips, which asks AMap's servers: it suggests the places of the POI data
// file (PoiData) whose name holds the words typed, in the query's city (any city when it names
// none), at most ten; words that name a category of places there come first, as a tip without a
// point (a keyword to search for).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** The listener hears on the main thread. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiData.Place place : PoiData.places()) {
            if (tips.isEmpty() && Arrays.asList(place.type.split(";")).contains(query.keyword) && place.inCity(query.city)) {
                tips.add(new Tip(query.keyword));
            }
        }
        for (PoiData.Place place : PoiData.places()) {
            if (tips.size() < MAX_TIPS && query.keyword != null && !query.keyword.isEmpty()
                    && place.name.contains(query.keyword) && place.inCity(query.city)) {
                tips.add(new Tip(place));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
