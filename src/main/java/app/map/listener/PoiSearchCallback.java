/*
 * Reports a finished POI search: the result on success, nothing on failure.
 */
package app.map.listener;

import com.amap.api.services.poisearch.PoiResult;

public interface PoiSearchCallback {
    void onSuccess(PoiResult poiResult);
    void onFailure();
}
