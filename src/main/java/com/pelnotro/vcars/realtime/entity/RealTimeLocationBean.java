/*
 * Parses a comma-separated GPS string of direction, longitude and latitude into typed fields, and
 * carries them through an Android Parcel. Bad or missing values are left at 0 rather than
 * rejected. The Parcel constructor reads an int and two doubles back in the order writeToParcel
 * writes them.
 */
package com.pelnotro.vcars.realtime.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import log.KLog;

public class RealTimeLocationBean implements Parcelable {
    /**
     * gps数据  格式  方向,经度,纬度
     */
    public int direction;
    public double longitude;
    public double latitude;

    /**
     * A null or empty string leaves every field at 0. Each part is parsed in its own try, so one
     * bad value is logged and stays 0 while the others still parse. For example, "90,116.3,39.9"
     * gives direction 90, longitude 116.3 and latitude 39.9. "x,116.3" gives direction 0 and
     * longitude 116.3, and the missing third part leaves latitude at 0. The direction must be an
     * integer, so "90.5" fails and stays 0.
     */
    public RealTimeLocationBean(String gps) {
        if (!TextUtils.isEmpty(gps)) {
            String [] arr = gps.split(",");
            try {
                direction = arr.length > 0 ? Integer.parseInt(arr[0]) : 0;
            } catch (NumberFormatException e) {
                KLog.error("realTime","GPS数据(RealTimeLocationBean) 方向 解析类型不匹配");
            }
            try {
                longitude = arr.length > 1 ? Double.parseDouble(arr[1]) : 0;
            } catch (NumberFormatException e) {
                KLog.error("realTime","GPS数据(RealTimeLocationBean) 经度 解析类型不匹配");
            }
            try {
                latitude = arr.length > 2 ? Double.parseDouble(arr[2]) : 0;
            } catch (NumberFormatException e) {
                KLog.error("realTime","GPS数据(RealTimeLocationBean) 纬度 解析类型不匹配");
            }
        }
    }

    @Override
    public String toString() {
        return "RealTimeLocationBean{" +
                "direction=" + direction +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order int, double, double must match the Parcel constructor's reads.
        dest.writeInt(this.direction);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    public RealTimeLocationBean(Parcel in) {
        this.direction = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    public static final Parcelable.Creator<RealTimeLocationBean> CREATOR = new Parcelable.Creator<RealTimeLocationBean>() {
        @Override
        public RealTimeLocationBean createFromParcel(Parcel source) {
            return new RealTimeLocationBean(source);
        }

        @Override
        public RealTimeLocationBean[] newArray(int size) {
            return new RealTimeLocationBean[size];
        }
    };
}
