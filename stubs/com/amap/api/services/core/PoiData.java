// Not an AMap class: the POI data file (pois.json beside this file, README "The POI data file")
// that the search, input-tip and reverse-geocoding stand-ins answer from, in place of AMap's
// servers.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiData {

    /** One place of the file. */
    public static class Place {
        public String id;
        public String name;
        /** Categories, general first, separated by ';', e.g. "汽车服务;加油站". */
        public String type;
        public String address;
        public String city;
        public String district;
        public String adcode;
        public double lat;
        public double lon;

        /** Metres to the point. */
        public double distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(latitude, longitude));
        }

        /** Whether city names this place's city, e.g. "上海" or "上海市"; an empty one names every city. */
        public boolean inCity(String cityName) {
            return cityName == null || cityName.isEmpty() || city.contains(cityName) || cityName.contains(city);
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(PoiData.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)) {
                places = new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, Place[].class)));
            } catch (Exception e) {
                throw new IllegalStateException("the POI data file com/amap/api/services/core/pois.json is missing or broken", e);
            }
        }
        return places;
    }

    /** The place nearest to the point, or null when the file holds none. */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        for (Place place : places()) {
            if (nearest == null || place.distanceTo(latitude, longitude) < nearest.distanceTo(latitude, longitude)) {
                nearest = place;
            }
        }
        return nearest;
    }
}
