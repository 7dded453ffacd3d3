/*
 * Holds one model record and lets it travel in Intents and Bundles as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same three fields in the same order, and CREATOR
 * rebuilds instances and arrays.
 */
package com.pelnotro.vcars.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the catalogue's model table.
 */
public class VehicleModel implements Parcelable {

    public int id;
    /**
     * 车型编码
     */
    public String modelid;
    public String model;

    public VehicleModel() {
    }

    /**
     * Reads in exactly writeToParcel's order; a new field has to be added to both at the same
     * position.
     */
    public VehicleModel(Parcel in) {
        id = in.readInt();
        modelid = in.readString();
        model = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(modelid);
        dest.writeString(model);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleModel> CREATOR = new Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel source) {
            return new VehicleModel(source);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };
}
