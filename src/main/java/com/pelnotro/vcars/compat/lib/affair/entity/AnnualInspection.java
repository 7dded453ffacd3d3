/*
 * Inspection record with a cost, date, reminder flag and id, passed between components as a
 * Parcelable. The public constructor takes the cost, date and reminder flag, so id is filled only
 * from a parcel.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnualInspection implements Parcelable {
    public String id;
    public float cost;    //验车费用
    public String date;  //验车时间
    public boolean isremind;  //是否提醒

    public AnnualInspection(float cost, String date, boolean isremind) {
        this.cost = cost;
        this.date = date;
        this.isremind = isremind;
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

    public boolean isremind() {
        return isremind;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeFloat(cost);
        // The boolean is stored as one byte, 1 for true and 0 for false; the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte((byte) (isremind ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnnualInspection> CREATOR = new Creator<AnnualInspection>() {
        @Override
        public AnnualInspection createFromParcel(Parcel in) {
            return new AnnualInspection(in);
        }

        @Override
        public AnnualInspection[] newArray(int size) {
            return new AnnualInspection[size];
        }
    };

    /**
     * Reads id, date, cost and the reminder byte in exactly the order writeToParcel writes them;
     * here date comes before cost, although the public constructor takes cost first.
     */
    public AnnualInspection(Parcel in) {
        id = in.readString();
        date = in.readString();
        cost = in.readFloat();
        isremind = in.readByte() != 0;
    }
}
