/*
 * Carries a city name and a latitude and longitude pair as a Parcelable, so it can pass between
 * Android components. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order. Android uses CREATOR to rebuild instances.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: LocationParams
 * @Description: 地图定位引导
 */
public class LocationParams implements Parcelable {

    public String cityName;

    public double lat;
    public double lon;

    public String getCityName() {
        return cityName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order cityName, lat, lon. The Parcel constructor reads in exactly this
        // order, and swapping two writes would shift every later read.
        dest.writeString(this.cityName);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    public LocationParams() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them.
     */
    public LocationParams(Parcel in) {
        this.cityName = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public static final Creator<LocationParams> CREATOR = new Creator<LocationParams>() {
        public LocationParams createFromParcel(Parcel source) {
            return new LocationParams(source);
        }

        // Returns an array of the requested size with every slot null.
        public LocationParams[] newArray(int size) {
            return new LocationParams[size];
        }
    };
}
