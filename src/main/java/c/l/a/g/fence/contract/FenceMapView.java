package c.l.a.g.fence.contract;

import app.mvp.BaseView;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface FenceMapView extends BaseView {

    void showPolygon(List<LatLng> latLngs);

    void showFenceName(String name);

    /**
     * Carries centre, radius and the vertex list together in one call.
     */
    void showFenceCenter(LatLng latLng, float radius, List<LatLng> latLngs);
}
