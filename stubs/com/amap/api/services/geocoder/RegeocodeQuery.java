// Stand-in for AMap's RegeocodeQuery: the point to name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;

    /** radius in metres; type GeocodeSearch.AMAP. */
    public RegeocodeQuery(LatLonPoint point, float radius, String type) {
        this.point = point;
    }
}
