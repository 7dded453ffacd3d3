/*
 * Holds one other-expense record with an id, an int type, a cost, a date, a remark, image URLs and
 * a type name, and copies it through an Android Parcel. The writer and the Parcel constructor use
 * the same order, with typename last. The fields are public and have no setters, so callers write
 * them directly.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其他花费信息
 */
public class OtherInfo implements Parcelable {
    public String id;          /*记录id字符串*/
    /**
     * No getter exposes this code; it is read through the public field or carried in the parcel.
     */
    public int type;          /*其他花费项目类型*/
    public double cost;          /*其他花费费用*/
    public String date;        /*花费日期*/
    public String remark;      /*备注*/
    public String[] fileurl;   /*图片*/
    public String typename;    /*其他花费项目类型名称*/

    public OtherInfo() {

    }

    public String getId() {
        return id;
    }

    public double getCost() {
        return cost;
    }

    /**
     * The item's name is its type's name.
     */
    public String getName() {
        return typename;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public String[] getFileurl() {
        return fileurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeDouble(this.cost);
        dest.writeString(this.date);
        dest.writeString(this.remark);
        // A null array is carried as null and an empty one as empty.
        dest.writeStringArray(this.fileurl);
        dest.writeString(this.typename);
    }

    public OtherInfo(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.cost = in.readDouble();
        this.date = in.readString();
        this.remark = in.readString();
        this.fileurl = in.createStringArray();
        this.typename = in.readString();
    }

    /**
     * Lets Android rebuild OtherInfo objects; newArray leaves every slot null.
     */
    public static final Parcelable.Creator<OtherInfo> CREATOR = new Parcelable.Creator<OtherInfo>() {
        @Override
        public OtherInfo createFromParcel(Parcel source) {
            return new OtherInfo(source);
        }

        @Override
        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };
}
