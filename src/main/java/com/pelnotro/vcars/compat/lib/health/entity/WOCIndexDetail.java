/*
 * Parcelable that pairs one WOCIndexLatest reading with vehicle fields: id, device type, version
 * name, plate number, logo code and last time. writeToParcel and the Parcel constructor share one
 * field order, nesting the reading through writeParcelable and readParcelable. CREATOR calls that
 * constructor.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实时数据实体类
 */
public class WOCIndexDetail implements Parcelable {

    /**
     * 实时数据
     */
    public WOCIndexLatest data;

    /**
     * 车辆的唯一标识
     */
    public String vehicleid;

    /**
     * 设备的类型
     */
    public int devicetype;

    /**
     * 版本名称
     */
    public String versionname;

    /**
     * 车牌号
     */
    public String plateno;

    /**
     * 车辆的品牌标识
     */
    public String logocode;

    /**
     * 最后时间
     */
    public String lasttime;


    public WOCIndexDetail(){}
    /**
     * Arguments go in alphabetical name order, not field or parcel order. Five of them are
     * strings, so a swapped position compiles and mislabels data.
     */
    public WOCIndexDetail(WOCIndexLatest data, int devicetype, String lasttime, String logocode, String
            plateno, String vehicleid, String versionname) {
        this.data = data;
        this.devicetype = devicetype;
        this.lasttime = lasttime;
        this.logocode = logocode;
        this.plateno = plateno;
        this.vehicleid = vehicleid;
        this.versionname = versionname;
    }

    @Override
    public String toString() {
        return "WOCIndexDetail{" +
                "data=" + data +
                ", vehicleid='" + vehicleid + '\'' +
                ", devicetype=" + devicetype +
                ", versionname='" + versionname + '\'' +
                ", plateno='" + plateno + '\'' +
                ", logocode='" + logocode + '\'' +
                ", lasttime='" + lasttime + '\'' +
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
        dest.writeString(vehicleid);
        dest.writeInt(devicetype);
        // writeParcelable records the class name before the reading's own fields, or a null marker
        // when data is null.
        dest.writeParcelable(data, 0);
        dest.writeString(versionname);
        dest.writeString(plateno);
        dest.writeString(logocode);
        dest.writeString(lasttime);
    }

    /**
     * Reads in the write order, which differs from both the field order and the constructor order,
     * so edit the two methods together.
     */
    public WOCIndexDetail(Parcel in) {
        vehicleid = in.readString();
        devicetype = in.readInt();
        // The WOCIndexLatest class loader lets the reader resolve the class name written earlier.
        data = in.readParcelable(WOCIndexLatest.class.getClassLoader());
        versionname = in.readString();
        plateno = in.readString();
        logocode = in.readString();
        lasttime = in.readString();
    }

    public static final Creator<WOCIndexDetail> CREATOR = new Creator<WOCIndexDetail>() {

        @Override
        public WOCIndexDetail createFromParcel(Parcel source) {
            return new WOCIndexDetail(source);
        }

        @Override
        public WOCIndexDetail[] newArray(int size) {
            return new WOCIndexDetail[size];
        }
    };
}
