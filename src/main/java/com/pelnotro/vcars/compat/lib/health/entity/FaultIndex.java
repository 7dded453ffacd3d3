/*
 * Parcelable entry made of an int key with a parameter name and value. Parcelling goes through
 * writeToParcel and readFromParcel in one order: the int first, then the two strings. CREATOR
 * rebuilds instances from a Parcel, and getCreator also returns it.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FaultIndex implements Parcelable {

    public int key;
    public String paramname;
    public String paramvalue;


    public FaultIndex(){}
    public FaultIndex(int key, String paramname, String paramvalue) {
        this.key = key;
        this.paramname = paramname;
        this.paramvalue = paramvalue;
    }

    public FaultIndex(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Returns the same static CREATOR instance, for callers that fetch it through a method.
     */
    public static Parcelable.Creator<FaultIndex> getCreator() {
        return CREATOR;
    }

    /**
     * 实现从parcel中读取数据
     */
    private void readFromParcel(Parcel in) {
        // The key is read as an int first, matching the write side. Reading a string here instead
        // would misalign both later fields.
        key = in.readInt();
        paramname = in.readString();
        paramvalue = in.readString();
    }

    public int getKey() {
        return key;
    }

    public String getParamname() {
        return paramname;
    }

    public String getParamvalue() {
        return paramvalue;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public void setParamvalue(String paramvalue) {
        this.paramvalue = paramvalue;
    }

    @Override
    public String toString() {
        return "FaultIndex{" +
                "key=" + key +
                ", paramname='" + paramname + '\'' +
                ", paramvalue='" + paramvalue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将数据集成到Parcel中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With the no-argument constructor, key parcels as 0 and the null strings come back as
        // null.
        dest.writeInt(key);
        dest.writeString(paramname);
        dest.writeString(paramvalue);
    }

    public static final Creator<FaultIndex> CREATOR = new Creator<FaultIndex>() {
        @Override
        public FaultIndex createFromParcel(Parcel in) {
            return new FaultIndex(in);
        }

        @Override
        public FaultIndex[] newArray(int size) {
            return new FaultIndex[size];
        }
    };
}
