package app.map.callback;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public interface PoiTipListener {
    /**
     * Delivers a POI list with its area name and adcode; tips arrive separately.
     */
    void onPoiResult(String areaName, String adCode, ArrayList<PoiItem> poiItems);

    void onTips(List<Tip> tipList);
}
