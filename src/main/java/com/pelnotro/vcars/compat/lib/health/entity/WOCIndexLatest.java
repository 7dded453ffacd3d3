/*
 * Parcelable summary of one data item over a time span. It holds the recorded values as strings, a
 * name and description, start and end times, reference and observed min/max floats, a unit, a
 * status, a key, and the average and current values. writeToParcel and the Parcel constructor
 * handle all fourteen fields in declaration order, and CREATOR calls that constructor.
 * WOCIndexDetail nests one instance through writeParcelable.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 实时数据的实体类
 */
public class WOCIndexLatest implements Parcelable {

    /**
     * 数值集合
     */
    public String[] valueset;

    /**
     * 实时数据描述
     */
    public String desc;

    /**
     * 实时数据名称
     */
    public String name;

    /**
     * 起始时间
     */
    public String starttime;

    /**
     * 结束时间
     */
    public String endtime;

    /**
     * 最大参考值
     */
    public float maxreferencevalue;

    /**
     * 最小参考值
     */
    public float minreferencevalue;

    /**
     * 最大值
     */
    public float maxvalue;

    /**
     * 最小值
     */
    public float minvalue;

    /**
     * 单位
     */
    public String unit;

    /**
     * 状态
     */
    public int status;

    /**
     * 实时数据主键
     */
    public String key;

    /**
     * 平均值
     */
    public String avgvalue;

    /**
     * 当前值
     */
    public String nowvalue;

    public WOCIndexLatest(){}
    /**
     * Arguments follow field declaration order. The four floats come as max reference, min
     * reference, max, min, so swapping them compiles but mislabels the range.
     */
    public WOCIndexLatest(String[] valueset, String desc, String name, String starttime, String endtime,
                          float maxreferencevalue, float minreferencevalue, float maxvalue, float minvalue, String unit,
                          int status, String key, String avgvalue, String nowvalue) {
        this.valueset = valueset;
        this.desc = desc;
        this.name = name;
        this.starttime = starttime;
        this.endtime = endtime;
        this.maxreferencevalue = maxreferencevalue;
        this.minreferencevalue = minreferencevalue;
        this.maxvalue = maxvalue;
        this.minvalue = minvalue;
        this.unit = unit;
        this.status = status;
        this.key = key;
        this.avgvalue = avgvalue;
        this.nowvalue = nowvalue;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, or "null" when valueset is null, rather than
        // the array identity.
        return "WOCIndexLatest{" +
                "valueset=" + Arrays.toString(valueset) +
                ", desc='" + desc + '\'' +
                ", name='" + name + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", maxreferencevalue=" + maxreferencevalue +
                ", minreferencevalue=" + minreferencevalue +
                ", maxvalue=" + maxvalue +
                ", minvalue=" + minvalue +
                ", unit='" + unit + '\'' +
                ", status=" + status +
                ", key='" + key + '\'' +
                ", avgvalue='" + avgvalue + '\'' +
                ", nowvalue='" + nowvalue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringArray writes a length and then each element. A null array is recorded with
        // length -1.
        dest.writeStringArray(valueset);
        dest.writeString(desc);
        dest.writeString(name);
        dest.writeString(starttime);
        dest.writeString(endtime);
        // These four floats must keep this order on both sides. Since they share a type,
        // reordering one side would not fail but would silently swap values.
        dest.writeFloat(maxreferencevalue);
        dest.writeFloat(minreferencevalue);
        dest.writeFloat(maxvalue);
        dest.writeFloat(minvalue);
        dest.writeString(unit);
        dest.writeInt(status);
        dest.writeString(key);
        dest.writeString(avgvalue);
        dest.writeString(nowvalue);
    }

    public WOCIndexLatest(Parcel in) {
        // createStringArray reads the length written first and builds a new array, returning null
        // when -1 was written, so a null valueset survives the round trip.
        valueset = in.createStringArray();
        desc = in.readString();
        name = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        maxreferencevalue = in.readFloat();
        minreferencevalue = in.readFloat();
        maxvalue = in.readFloat();
        minvalue = in.readFloat();
        unit = in.readString();
        // status is read as an int between two strings. Moving this read would shift every later
        // field.
        status = in.readInt();
        key = in.readString();
        avgvalue = in.readString();
        nowvalue = in.readString();
    }

    public static final Creator<WOCIndexLatest> CREATOR = new Creator<WOCIndexLatest>() {
        @Override
        public WOCIndexLatest createFromParcel(Parcel in) {
            return new WOCIndexLatest(in);
        }

        @Override
        public WOCIndexLatest[] newArray(int size) {
            return new WOCIndexLatest[size];
        }
    };
}
