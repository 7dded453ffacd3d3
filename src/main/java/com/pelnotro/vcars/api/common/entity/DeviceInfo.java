/*
 * Holds one device's identifiers and support flag and makes them Parcelable; VehicleInfo carries a
 * list of these inside its own Parcel.
 */
package com.pelnotro.vcars.api.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {
    public String deviceid;

    public String devicetype;
    public String sourcecode;
    public String sourcename;

    public boolean issupport;

    public DeviceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceid);
        dest.writeString(this.devicetype);
        dest.writeString(this.sourcecode);
        dest.writeString(this.sourcename);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader takes any
        // non-zero byte as true.
        dest.writeByte(this.issupport ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in exactly the order they were written, four strings then the byte, or
     * every later field shifts.
     */
    public DeviceInfo(Parcel in) {
        this.deviceid = in.readString();
        this.devicetype = in.readString();
        this.sourcecode = in.readString();
        this.sourcename = in.readString();
        this.issupport = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
