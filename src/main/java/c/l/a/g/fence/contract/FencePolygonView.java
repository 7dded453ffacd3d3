package c.l.a.g.fence.contract;

import app.mvp.BaseView;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface FencePolygonView extends BaseView {

    /**
     * Takes the fence type together with its vertex list in one call.
     */
    void showFencePoints(String type, List<LatLng> latLngs);

    void showFenceName(String name);
}
