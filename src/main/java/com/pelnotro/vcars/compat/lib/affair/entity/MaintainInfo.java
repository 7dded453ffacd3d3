/*
 * Holds a full maintenance record: an id, a date, the current distance, an array of MaintainOption
 * items, a cost, a remind flag, the next date and distance, a remark and file URLs. writeToParcel
 * writes the ten fields in a fixed order, and the Parcel constructor reads them back in that
 * order. The options array is nested inside the same parcel through MaintainOption's own writer
 * and CREATOR. A change to MaintainOption's parcel layout therefore also changes what this class
 * reads.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 保养信息
 */
public class MaintainInfo implements Parcelable {
    public String id;              /*保养记录id字符串*/
    public String date;            /*记录日期*/
    public int distance;           /*当前里程*/
    /**
     * Can be null; the parcel form keeps null apart from an empty array, and a null element inside
     * the array is read back as null.
     */
    public MaintainOption[] options;   /*保养项目*/
    public double cost;              /*保养费用*/
    public boolean isremind;         /*是否提醒*/
    public String nextdt;          /*下次保养提醒日期*/
    public int nextdist;           /*下次保养提醒里程*/
    public String remark;          /*备注*/
    public String[] fileurl;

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

    public int getNextdist() {
        return nextdist;
    }

    public String getNextdt() {
        return nextdt;
    }

    /**
     * Returns the stored array, not a copy, so edits to its items change this record.
     */
    public MaintainOption[] getOptions() {
        return options;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isremind() {
        return isremind;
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

    public void setIsremind(boolean isremind) {
        this.isremind = isremind;
    }

    public void setNextdist(int nextdist) {
        this.nextdist = nextdist;
    }

    public void setNextdt(String nextdt) {
        this.nextdt = nextdt;
    }

    public void setOptions(MaintainOption[] options) {
        this.options = options;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MaintainInfo() {

    }

    @Override
    public String toString() {
        // The label reads Maintain, the same label the Maintain class uses, and each
        // MaintainOption item prints through its own toString.
        return "Maintain{" +
                "cost=" + cost +
                ", id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", distance=" + distance +
                ", options=" + Arrays.toString(options) +
                ", isremind=" + isremind +
                ", nextdt='" + nextdt + '\'' +
                ", nextdist=" + nextdist +
                ", remark='" + remark + '\'' +
                ", fileurl=" + Arrays.toString(fileurl) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.date);
        dest.writeInt(this.distance);
        // writeTypedArray writes each element without its class name, which is why the Parcel
        // constructor must use MaintainOption.CREATOR; flags pass on to each element's
        // writeToParcel.
        dest.writeTypedArray(this.options, flags);
        dest.writeDouble(this.cost);
        // The flag is stored as one byte, 1 or 0.
        dest.writeByte(this.isremind ? (byte) 1 : (byte) 0);
        dest.writeString(this.nextdt);
        dest.writeInt(this.nextdist);
        dest.writeString(this.remark);
        dest.writeStringArray(this.fileurl);
    }

    public MaintainInfo(Parcel in) {
        this.id = in.readString();
        this.date = in.readString();
        this.distance = in.readInt();
        // createTypedArray reads the length, then builds each element with the given CREATOR; the
        // length marker written for a null array gives back null.
        this.options = in.createTypedArray(MaintainOption.CREATOR);
        this.cost = in.readDouble();
        this.isremind = in.readByte() != 0;
        this.nextdt = in.readString();
        this.nextdist = in.readInt();
        this.remark = in.readString();
        this.fileurl = in.createStringArray();
    }

    public static final Parcelable.Creator<MaintainInfo> CREATOR = new Parcelable.Creator<MaintainInfo>() {
        @Override
        public MaintainInfo createFromParcel(Parcel source) {
            return new MaintainInfo(source);
        }

        @Override
        public MaintainInfo[] newArray(int size) {
            return new MaintainInfo[size];
        }
    };
}
