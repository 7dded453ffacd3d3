// Stand-in for AMap's Marker: an icon at a position on the map, with a title and snippet shown in
// its info window.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public class Marker {

    private static int count;

    private final AMap map;
    private final MarkerOptions options;
    private final String id = "Marker" + (++count);
    private Object object;
    private float rotateAngle;
    private boolean infoWindowEnable = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        map.invalidate();
    }

    /** Puts the marker on the map point now at that screen pixel. */
    public void setPositionByPixels(int x, int y) {
        // The pixel is turned into a map point once, so the marker then moves with the map, unlike
        // AMap, where a marker placed by pixels stays fixed at that screen position as the map
        // moves.
        setPosition(map.getProjection().fromScreenLocation(new Point(x, y)));
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        map.invalidate();
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        map.invalidate();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        map.invalidate();
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable) {
            map.showInfoWindow(this);
        }
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        map.toTop(this);
    }

    public void remove() {
        map.remove(this);
    }
}
