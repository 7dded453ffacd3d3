/*
 * Holds one place: a display name, address, city, real name and a latitude/longitude pair, with
 * getters, setters, several constructors and Parcelable support. The Parcel layout is name,
 * adress, city, lat, lon, realname, and writeToParcel and the Parcel constructor must keep that
 * same order.
 */
package com.pelnotro.vcars.api.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiInfo implements Parcelable {
    /**
     * All fields stay at their defaults here: null strings and 0.0 coordinates.
     */
    public PoiInfo() {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getRealname() {
        return realname;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * 地址名称 如小区名称
     */
    public String name;
    /**
     * 地址名称 如：**市**区**号
     */
    public String adress;
    /**
     * 所在城市
     */
    public String city;

    /**
     * Primitive doubles default to 0.0, so a point built without coordinates cannot be told apart
     * from one at 0.0, 0.0.
     */
    public double lat;

    public double lon;

    public String realname;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.adress);
        dest.writeString(this.city);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.realname);
    }

    /**
     * Sets only the position; name, adress, city and realname remain null.
     */
    public PoiInfo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public PoiInfo(String name, String adress, double lat, double lon) {
        this.name = name;
        this.adress = adress;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * The argument order differs from the four-argument form: new PoiInfo("A", "B", "C", 1.0, 2.0)
     * sets realname to B and adress to C, while new PoiInfo("A", "B", 1.0, 2.0) sets adress to B.
     * Only the Parcel constructor sets city; every other constructor leaves it null.
     */
    public PoiInfo(String name, String realname, String adress, double lat, double lon) {
        this.name = name;
        this.realname = realname;
        this.adress = adress;
        this.lat = lat;
        this.lon = lon;
    }

    public PoiInfo(Parcel in) {
        this.name = in.readString();
        this.adress = in.readString();
        this.city = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.realname = in.readString();
    }

    public static final Parcelable.Creator<PoiInfo> CREATOR = new Parcelable.Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
