/*
 * Holds one series record and lets it travel in Intents and Bundles as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same three fields in the same order, and CREATOR
 * rebuilds instances and arrays.
 */
package com.pelnotro.vcars.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the catalogue's series table.
 */
public class VehicleSeries implements Parcelable {

    public int id;
    /**
     * 车系编码
     */
    public String seriesid;
    public String series;

    public VehicleSeries() {
    }

    /**
     * Reads in exactly writeToParcel's order; a new field has to be added to both at the same
     * position.
     */
    public VehicleSeries(Parcel in) {
        id = in.readInt();
        seriesid = in.readString();
        series = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(seriesid);
        dest.writeString(series);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleSeries> CREATOR = new Creator<VehicleSeries>() {
        @Override
        public VehicleSeries createFromParcel(Parcel source) {
            return new VehicleSeries(source);
        }

        @Override
        public VehicleSeries[] newArray(int size) {
            return new VehicleSeries[size];
        }
    };
}
