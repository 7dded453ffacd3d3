/*
 * One fuel-up record with an id, date, cost and unit price, passed between components as a
 * Parcelable. The public constructor sets cost, date and price but not id, which only a parcel
 * supplies. writeToParcel and the Parcel constructor both use the order id, date, cost, oilprice.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加油记录
 */

public class FuelUp implements Parcelable{
    public String id;    //加油记录id

    public String date;   //加油日期

    public float cost;     //加油费用

    public float oilprice;    //加油单价

    public FuelUp(Parcel in) {
        id = in.readString();
        date = in.readString();
        cost = in.readFloat();
        oilprice = in.readFloat();
    }


    public float getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public float getOilprice() {
        return oilprice;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOilprice(float oilprice) {
        this.oilprice = oilprice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must go here and into the Parcel constructor at the same position. Both
        // floats are read back by position, so swapping cost and oilprice here would swap them on
        // the reading side.
        dest.writeString(id);
        dest.writeString(date);
        dest.writeFloat(cost);
        dest.writeFloat(oilprice);
    }

    /**
     * The arguments come in the order cost, date, price, while the parcel puts date before cost.
     */
    public FuelUp(float cost, String date, float oilprice) {
        this.date = date;
        this.cost = cost;
        this.oilprice = oilprice;
    }

    public static final Creator<FuelUp> CREATOR = new Creator<FuelUp>() {
        @Override
        public FuelUp createFromParcel(Parcel in) {
            return new FuelUp(in);
        }

        @Override
        public FuelUp[] newArray(int size) {
            return new FuelUp[size];
        }
    };
}
