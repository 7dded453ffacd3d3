/*
 * Wraps two asynchronous AMap search services: a paged POI keyword search and an input-tip lookup
 * for typed text. Each method builds a query, attaches a listener that forwards the outcome to the
 * caller's callback, and starts the request. Results arrive later through the SDK listener, not as
 * return values, and neither method keeps state between calls.
 */
package app.map.search;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BaseModel;
import log.KLog;
import app.map.callback.SearchPresenter;
import app.map.listener.PoiSearchCallback;
import app.map.listener.TipsCallback;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;

import java.util.List;

public class PoiSearchHelper extends BaseModel implements SearchPresenter {

    public static final String TAG = "b";

    public PoiSearchHelper(Context context) {
        super(context);
    }

    public void searchPoi(Context context, int count, int page, String keyword, String category,
                          String city, String cityCode,
                          Double lat, Double lng, final PoiSearchCallback callback) {
        KLog.verbose(TAG, "searchKey start...");
        // Page size and page number come straight from the caller; city goes into the query
        // alongside keyword and category.
        PoiSearch.Query query = new PoiSearch.Query(keyword, category, city);
        query.setPageSize(count);
        query.setPageNum(page);
        final PoiSearch poiSearch = new PoiSearch(context, query);
        //当前city是否可查询
        boolean isNearby = !TextUtils.isEmpty(city) && city.equals(cityCode) ? true : false;
        //当有经度坐标，并且位置是当前城市，则设置搜索范围
        if (isNearby && lat > 0 && lng > 0) {
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                    new LatLonPoint(lat, lng), 50000);
            poiSearch.setBound(bound);
        }

        poiSearch.setQuery(query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                KLog.verbose(TAG, "onPoiSearched code:" + rCode);
                // Any code other than AMap's success code goes to onFailure; with a null callback
                // the outcome is dropped.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (callback != null) {
                        callback.onSuccess(result);
                        KLog.debug(TAG, "onPoiSearched result:" + new Gson().toJson(result));
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });

        poiSearch.searchPOIAsyn();
        KLog.verbose(TAG, "queryPoi end...");
    }

    public void searchPoi(Context context, int count, int page, String keyword, String category,
                          final PoiSearchCallback callback) {
        // Zero coordinates and a null cityCode make isNearby false, so this overload never sets a
        // search bound.
        searchPoi(context, count, page, keyword, null, category, null, (double)0, (double)0, callback);
    }

    public void searchThinkWord(Context context, String keyword, String city,
                                final TipsCallback callback) {
        KLog.verbose(TAG,"searchThinkWord start...");
        InputtipsQuery inputQuery = new InputtipsQuery(keyword, city);
        Inputtips inputTips = new Inputtips(context, inputQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                // A failed call or a null list produces no callback at all, so the caller gets
                // neither onSuccess nor onFailure.
                if (rCode == AMapException.CODE_AMAP_SUCCESS
                        && tipList != null) {
                    KLog.verbose(TAG,"queryThinkWork tipList: " + tipList.toString());
                    if (callback != null) {
                        callback.onSuccess(tipList);
                    }
                }
            }
        });//异步
        // Returns at once; the listener above runs when the tips arrive.
        inputTips.requestInputtipsAsyn();
        KLog.verbose(TAG,"queryThinkWork end...");
    }

}
