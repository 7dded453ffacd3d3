/*
 * Holds a full insurance record: an id, an int company type, four separate cost amounts, dates, a
 * remind flag, a remark and a list of file URLs. writeToParcel and the Parcel constructor move
 * these eleven fields in one fixed order. Each read must match the write at the same position,
 * because a Parcel stores values without names. The getters and setters only read or replace the
 * public fields and do no checks.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保险信息
 */
public class InsuranceInfo implements Parcelable {

    public String id;              /*保险记录id*/
    public int company;            /*保险公司类型*/
    public double cost;              /*交强险费用*/
    public double cominscost;        /*商业险费用*/
    public double compinscost;       /*第三者责任险费用*/
    public double othercost;         /*其他险费用*/
    public String date;            /*投保日期*/
    public boolean isremind;         /*是否提醒*/
    public String expdt;           /*到期日期*/
    public String remark;          /*备注*/
    /**
     * May be null; writeStringArray and createStringArray carry a null array as null and an empty
     * array as empty, so the two stay distinct after a round trip.
     */
    public String[] fileurl;

    public double getCominscost() {
        return cominscost;
    }

    public int getCompany() {
        return company;
    }

    public double getCompinscost() {
        return compinscost;
    }

    public double getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getExpdt() {
        return expdt;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this object.
     */
    public String[] getFileurl() {
        return fileurl;
    }

    public String getId() {
        return id;
    }

    public double getOthercost() {
        return othercost;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isremind() {
        return isremind;
    }

    public void setCominscost(double cominscost) {
        this.cominscost = cominscost;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setCompinscost(double compinscost) {
        this.compinscost = compinscost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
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

    public void setOthercost(double othercost) {
        this.othercost = othercost;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves every number at 0, the flag false and every reference null.
     */
    public InsuranceInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.company);
        dest.writeDouble(this.cost);
        dest.writeDouble(this.cominscost);
        dest.writeDouble(this.compinscost);
        dest.writeDouble(this.othercost);
        dest.writeString(this.date);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isremind ? (byte) 1 : (byte) 0);
        dest.writeString(this.expdt);
        dest.writeString(this.remark);
        dest.writeStringArray(this.fileurl);
    }

    public InsuranceInfo(Parcel in) {
        this.id = in.readString();
        this.company = in.readInt();
        this.cost = in.readDouble();
        this.cominscost = in.readDouble();
        this.compinscost = in.readDouble();
        this.othercost = in.readDouble();
        this.date = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.isremind = in.readByte() != 0;
        this.expdt = in.readString();
        this.remark = in.readString();
        this.fileurl = in.createStringArray();
    }

    /**
     * Android calls createFromParcel to rebuild one record and newArray to size an array for
     * several; newArray leaves every slot null.
     */
    public static final Parcelable.Creator<InsuranceInfo> CREATOR = new Parcelable.Creator<InsuranceInfo>() {
        @Override
        public InsuranceInfo createFromParcel(Parcel source) {
            return new InsuranceInfo(source);
        }

        @Override
        public InsuranceInfo[] newArray(int size) {
            return new InsuranceInfo[size];
        }
    };
}
