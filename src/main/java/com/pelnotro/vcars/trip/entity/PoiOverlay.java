/*
 * Turns a list of PoiItem places into AMap markers. addToMap builds one marker per item in list
 * order. Each marker takes its position and snippet from the item, its title from getTitle and its
 * icon from the subclass's getBitmapDescriptor. poiMarks keeps each marker at the same index as
 * its item.
 */
package com.pelnotro.vcars.trip.entity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts places on the map as markers, each with the icon getBitmapDescriptor gives for it and its
 * title and snippet.
 */
public abstract class PoiOverlay {

    public final AMap amap;
    public final List<PoiItem> poiItems;
    public final List<Marker> poiMarks = new ArrayList<>();

    public PoiOverlay(AMap amap, List<PoiItem> poiItems) {
        this.amap = amap;
        this.poiItems = poiItems;
    }

    public abstract BitmapDescriptor getBitmapDescriptor(int index);

    public String getTitle(int index) {
        return poiItems.get(index).getTitle();
    }

    public void addToMap() {
        // Each call adds a full new set of markers and appends them to poiMarks; earlier markers
        // stay on the map and in the list.
        for (int i = 0; i < poiItems.size(); i++) {
            PoiItem item = poiItems.get(i);
            poiMarks.add(amap.addMarker(new MarkerOptions()
                    .position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()))
                    .title(getTitle(i)).snippet(item.getSnippet()).icon(getBitmapDescriptor(i))));
        }
    }

    public List<Marker> getPoiMarks() {
        return poiMarks;
    }
}
