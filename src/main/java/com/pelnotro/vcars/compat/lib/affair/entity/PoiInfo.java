/*
 * Holds a named place (city, name, description, latitude and longitude) so it can cross Android
 * Parcels. writeToParcel writes the three strings and then the two doubles. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must change together.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiInfo implements Parcelable {
    public String city;
    public String name;
    public String des;
    public double lat;
    public double lng;

    public String getCity() {
        return city;
    }

    public String getDes() {
        return des;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PoiInfo{" +
                "city='" + city + '\'' +
                ", name='" + name + '\'' +
                ", des='" + des + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the parcel layout: city, name, des, lat, lng. A null string is written
        // as a null marker and comes back null from readString.
        parcel.writeString(city);
        parcel.writeString(name);
        parcel.writeString(des);
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
    }

    public static final Parcelable.Creator<PoiInfo> CREATOR = new Parcelable.Creator<PoiInfo>() {
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };

    /**
     * Leaves the strings null and both coordinates at 0.0 until the setters or the public fields
     * assign them.
     */
    public PoiInfo() {
    }

    public PoiInfo(Parcel in) {
        city = in.readString();
        name = in.readString();
        des = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }
}
