/*
 * Parcelable record of one fault, with code, attribute, description, detail, grade and time all
 * held as strings. Instances are built directly, or rebuilt from a Parcel through CREATOR, which
 * calls the Parcel constructor, which in turn calls readFromParcel. writeToParcel and
 * readFromParcel walk the six fields in the same fixed order, so a change on one side needs the
 * same change on the other.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 故障项实体类
 */
public class Fault implements Parcelable {

    /**
     * 故障码
     */
    public String code;

    /**
     * 故障描述
     */
    public String description;

    /**
     * 故障详情
     */
    public String detail;

    /**
     * 故障属性
     */
    public String attribute;

    /**
     * 故障等级
     */
    public String grade;

    /**
     * 时间
     */
    public String time;


    public Fault(){}
    /**
     * The three-argument form leaves attribute, grade and time null.
     */
    public Fault(String code, String description, String detail) {
        this.code = code;
        this.description = description;
        this.detail = detail;
    }

    public Fault(String code,String attribute, String description, String detail, String grade,String time) {
        this.code = code;
        this.attribute = attribute;
        this.description = description;
        this.detail = detail;
        this.grade = grade;
        this.time = time;
    }

    public Fault(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 实现从parcel中读取数据
     */
    private void readFromParcel(Parcel in) {
        // The order must match writeToParcel: code, attribute, description, detail, grade, time. A
        // mismatch would shift each later value into the wrong field without any error, since all
        // six are strings.
        code = in.readString();
        attribute = in.readString();
        description = in.readString();
        detail = in.readString();
        grade = in.readString();
        time = in.readString();
    }

    @Override
    public String toString() {
        return "Fault{" +
                "code='" + code + '\'' +
                ", attribute='" + attribute + '\'' +
                ", description='" + description + '\'' +
                ", detail='" + detail + '\'' +
                ", grade='" + grade + '\'' +
                ", time='" + time + '\'' +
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
        // Null fields are written as null strings, and readString returns them as null, so unset
        // values survive the round trip.
        dest.writeString(code);
        dest.writeString(attribute);
        dest.writeString(description);
        dest.writeString(detail);
        dest.writeString(grade);
        dest.writeString(time);
    }

    /**
     * Android uses this to rebuild single Fault objects and typed arrays when unparcelling.
     */
    public static final Creator<Fault> CREATOR = new Creator<Fault>() {
        @Override
        public Fault createFromParcel(Parcel in) {
            return new Fault(in);
        }

        @Override
        public Fault[] newArray(int size) {
            return new Fault[size];
        }
    };
}
