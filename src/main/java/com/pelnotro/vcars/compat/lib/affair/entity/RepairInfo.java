/*
 * Describes a full repair record: cost, id, date, mileage, an array of MaintainOption items, a
 * remark and an array of file URL strings. It travels through Android Parcels. writeToParcel and
 * the Parcel constructor use the same order, which puts cost after the options rather than where
 * the field is declared. toString prints the elements of both arrays through Arrays.toString.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class RepairInfo implements Parcelable {
    //维修花费
    public double cost;
    public String id;
    //维修时间
    public String date;
    //行驶里程
    public int distance;
    public MaintainOption[] options;
    public String remark;
    public String[] fileurl;

    public RepairInfo() {
    }

    public double getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public int getDistance() {
        return distance;
    }

    public String[] getFileurl() {
        return fileurl;
    }

    public String getId() {
        return id;
    }

    public MaintainOption[] getOptions() {
        return options;
    }

    public String getRemark() {
        return remark;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFileurl(String[] fileurl) {
        this.fileurl = fileurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(MaintainOption[] options) {
        this.options = options;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "Repair{" +
                "cost=" + cost +
                ", id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", distance=" + distance +
                ", options=" + Arrays.toString(options) +
                ", remark='" + remark + '\'' +
                ", fileurl=" + Arrays.toString(fileurl) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The layout is id, date, distance, options, cost, remark, fileurl. The constructor below
        // must read in exactly this order, or a double would be read from string data.
        parcel.writeString(this.id);
        parcel.writeString(this.date);
        parcel.writeInt(this.distance);
        // writeTypedArray records the array length and then writes each element through
        // MaintainOption's own writeToParcel, passing on the received flags. A null array comes
        // back null from createTypedArray.
        parcel.writeTypedArray(this.options, i);
        parcel.writeDouble(cost);
        parcel.writeString(remark);
        // A null fileurl comes back as null from createStringArray, not as an empty array, so
        // readers must allow for both.
        parcel.writeStringArray(fileurl);
    }

    public static final Parcelable.Creator<RepairInfo> CREATOR = new Parcelable.Creator<RepairInfo>() {
        public RepairInfo createFromParcel(Parcel in) {
            return new RepairInfo(in);
        }

        public RepairInfo[] newArray(int size) {
            return new RepairInfo[size];
        }
    };

    public RepairInfo(Parcel in) {
        id = in.readString();
        date = in.readString();
        distance = in.readInt();
        options = in.createTypedArray(MaintainOption.CREATOR);
        cost = in.readDouble();
        remark = in.readString();
        fileurl = in.createStringArray();
    }
}
