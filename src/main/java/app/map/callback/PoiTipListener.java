package app.map.callback;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public interface PoiTipListener {
    /**
     * Delivers a POI list with the keyword and city it was searched with; tips arrive separately.
     */
    void onPoiResult(String keyword, String cityName, ArrayList<PoiItem> poiItems);

    void onTips(List<Tip> tipList);
}
