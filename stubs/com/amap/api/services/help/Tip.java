// Stand-in for AMap's Tip: a place suggested for the words typed.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;

public class Tip {

    private final PoiData.Place place;

    Tip(PoiData.Place place) {
        this.place = place;
    }

    /** Words naming a category of places, to search for: no place, so no district or point. */
    Tip(String category) {
        place = new PoiData.Place();
        place.name = category;
    }

    public String getName() {
        return place.name;
    }

    public String getAddress() {
        return place.address;
    }

    public String getDistrict() {
        return place.city == null ? "" : place.city + place.district;
    }

    public String getAdcode() {
        return place.adcode;
    }

    public LatLonPoint getPoint() {
        return place.city == null ? null : new LatLonPoint(place.lat, place.lon);
    }

    @Override
    public String toString() {
        return place.name;
    }
}
