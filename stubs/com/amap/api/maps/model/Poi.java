// Stand-in for AMap's Poi: a place label tapped on the map (the plain map shows none).
package com.amap.api.maps.model;

public class Poi {

    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate) {
        this.name = name;
        this.coordinate = coordinate;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
