/*
 * Describes one vehicle tied to the session: its ids, plate number, brand and series names,
 * whether it is the default, an auth type, and the device types attached to it. It crosses
 * component boundaries as a Parcelable. Its only constructor reads from a Parcel, so writeToParcel
 * and that constructor must list the fields in the same order. isVehicleDevice reports whether any
 * device type is recorded.
 */
package com.pelnotro.vcars.compat.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 此 bean 使用于车辆信息对象的解析
 */

public class SessionVehicleInfoBean implements Parcelable {

    public String vehicleid;
    public String platenumber;
    /**
     * Stored as an int flag rather than a boolean, and setIsdefault accepts any value.
     */
    public int isdefault;
    public String brandid;
    public String brandname;
    public String seriesname;
    public String[] devicetypes;
    public int authtype;

    public int getAuthtype() {
        return authtype;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public String[] getDevicetypes() {
        return devicetypes;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleid);
        dest.writeString(this.platenumber);
        dest.writeInt(this.isdefault);
        dest.writeString(this.brandid);
        dest.writeString(this.brandname);
        dest.writeString(this.seriesname);
        // A null devicetypes array is written as a marker and read back as null, which
        // isVehicleDevice treats as having no devices.
        dest.writeStringArray(this.devicetypes);
        dest.writeInt(this.authtype);
    }

    /**
     * Returns false for a null array or a zero-length one; for example, {} gives false and any
     * one-entry array gives true, whatever the entry holds.
     */
    public boolean isVehicleDevice(){
        return devicetypes != null && devicetypes.length > 0;
    }

    /**
     * Reads in writeToParcel's order: two strings, the isdefault int, three strings, the array,
     * then authtype.
     */
    public SessionVehicleInfoBean(Parcel in) {
        this.vehicleid = in.readString();
        this.platenumber = in.readString();
        this.isdefault = in.readInt();
        this.brandid = in.readString();
        this.brandname = in.readString();
        this.seriesname = in.readString();
        this.devicetypes = in.createStringArray();
        this.authtype = in.readInt();
    }

    public static final Parcelable.Creator<SessionVehicleInfoBean> CREATOR = new Parcelable.Creator<SessionVehicleInfoBean>() {
        @Override
        public SessionVehicleInfoBean createFromParcel(Parcel source) {
            return new SessionVehicleInfoBean(source);
        }

        @Override
        public SessionVehicleInfoBean[] newArray(int size) {
            return new SessionVehicleInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints the device type entries, or the text null when the array is null.
        return "SessionVehicleInfoBean{" +
                "vehicleid='" + vehicleid + '\'' +
                ", platenumber='" + platenumber + '\'' +
                ", isdefault=" + isdefault +
                ", brandid='" + brandid + '\'' +
                ", brandname='" + brandname + '\'' +
                ", seriesname='" + seriesname + '\'' +
                ", devicetypes=" + Arrays.toString(devicetypes) +
                ", authtype=" + authtype +
                '}';
    }
}
