// Stand-in for AMap's RoutePara: a route to hand to the AMap app.
package com.amap.api.maps.model;

public class RoutePara {

    public LatLng startPoint;
    public LatLng endPoint;
    public String startName;
    public String endName;

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }
}
