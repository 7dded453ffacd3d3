// Stand-in for AMap's CircleOptions: a circle on the map, radius in metres, drawn by the map view.
package com.amap.api.maps.model;

public class CircleOptions {

    public LatLng center;
    public double radius;
    public int fillColor = 0xff000000;
    public int strokeColor = 0xff000000;
    public float strokeWidth = 10;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
