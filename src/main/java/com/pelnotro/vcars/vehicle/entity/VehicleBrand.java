/*
 * Holds one brand record and lets it travel in Intents and Bundles as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same six fields in the same order, and CREATOR is
 * what the platform calls to rebuild an instance or an array.
 */
package com.pelnotro.vcars.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the catalogue's brand table.
 */
public class VehicleBrand implements Parcelable {

    /**
     * Numeric row id, kept apart from the brandid code below.
     */
    public int id;
    /**
     * 品牌编码
     */
    public String brandid;
    public String brand;
    /**
     * 简拼
     */
    public String letter;
    /**
     * 全拼
     */
    public String pinyin;
    /**
     * 品牌图标
     */
    public byte[] imgsrc;

    public VehicleBrand() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go into both at the same
     * position, or every later field is read wrongly.
     */
    public VehicleBrand(Parcel in) {
        id = in.readInt();
        brandid = in.readString();
        brand = in.readString();
        letter = in.readString();
        pinyin = in.readString();
        // createByteArray pairs with writeByteArray and gives null back when a null array was
        // written.
        imgsrc = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(brandid);
        dest.writeString(brand);
        dest.writeString(letter);
        dest.writeString(pinyin);
        dest.writeByteArray(imgsrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleBrand> CREATOR = new Creator<VehicleBrand>() {
        @Override
        public VehicleBrand createFromParcel(Parcel source) {
            return new VehicleBrand(source);
        }

        @Override
        public VehicleBrand[] newArray(int size) {
            return new VehicleBrand[size];
        }
    };
}
