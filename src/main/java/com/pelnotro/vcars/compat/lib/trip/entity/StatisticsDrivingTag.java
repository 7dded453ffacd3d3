/*
 * Plain holder pairing an int key with a parameter name, unit and value kept as strings; it is not
 * Parcelable, so it cannot be put into a Parcel as the other entities can.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

/**
 * 统计类数据
 */

public class StatisticsDrivingTag {

    public int key;
    public String paramname;
    public String unit;
    public String value;

    public StatisticsDrivingTag(int key, String paramname, String unit, String value) {
        this.key = key;
        this.paramname = paramname;
        this.unit = unit;
        this.value = value;
    }

    @Override
    public String toString() {
        return "StatisticsDrivingTag{" +
                "key=" + key +
                ", paramname='" + paramname + '\'' +
                ", unit='" + unit + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public StatisticsDrivingTag() {
    }
}
