// Stand-in for AMap's Polyline: a line on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(points);
        map.invalidate();
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        map.invalidate();
    }

    public float getWidth() {
        return options.width;
    }

    /** The colour of segment index. */
    public int getColor(int index) {
        List<Integer> colors = options.colorValues;
        return colors != null && !colors.isEmpty() ? colors.get(Math.min(index, colors.size() - 1)) : options.color;
    }
}
