/*
 * Holds one saved search entry (type, name, address, coordinates and time added) and is
 * Parcelable, so it can be put in Intents and Bundles. A Parcel stores values by order, not by
 * name. writeToParcel and the Parcel constructor must therefore handle the same fields in the same
 * sequence.
 */
package com.pelnotro.vcars.map.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SearchKey implements Parcelable {

    /**
     * The Parcelable contract requires this; the framework calls it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<SearchKey> CREATOR = new Creator<SearchKey>() {
        @Override
        public SearchKey createFromParcel(Parcel source) {
            return new SearchKey(source);
        }

        @Override
        public SearchKey[] newArray(int size) {
            return new SearchKey[size];
        }
    };

    public int id;
    /**
     * SearchKeyAdapter compares this with the keyword-search code to decide whether to show the
     * address line.
     */
    public int type;
    public String name;
    public String address;
    public double lat;
    public double lon;
    public Date addTime;

    public SearchKey() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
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

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SearchKey{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", addtime=" + addTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        // A null addTime is written as -1, and the Parcel constructor turns -1 back into null. A
        // real time of exactly -1 ms would therefore also come back as null.
        dest.writeLong(addTime != null ? this.addTime.getTime() : -1);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so adding a field means
     * changing both methods together.
     */
    public SearchKey(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        long tmpAddtime = in.readLong();
        this.addTime = tmpAddtime == -1 ? null : new Date(tmpAddtime);
    }

    public String getAddress() {
        return this.address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
