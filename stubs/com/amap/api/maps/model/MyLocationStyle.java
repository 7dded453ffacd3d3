// Stand-in for AMap's MyLocationStyle: how the map shows the device's position (a dot here).
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;

    public long interval = 2000;
    public boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    /** How often, in ms, the position is read again. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
