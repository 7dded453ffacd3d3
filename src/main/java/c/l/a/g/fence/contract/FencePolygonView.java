package c.l.a.g.fence.contract;

import app.mvp.BaseView;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface FencePolygonView extends BaseView {

    /**
     * Takes the fence name together with its vertex list in one call.
     */
    void showFencePoints(String name, List<LatLng> latLngs);

    void onFenceDeleted(String message);
}
