/*
 * Serializable reading of one data item: key, value, name and unit strings, a status flag and
 * code, a min/max float range, a reference string and a havehistory int. It is plain data with
 * public fields, set by the constructor and read directly, and FullWOC holds arrays of it.
 */
package com.pelnotro.vcars.compat.lib.health.entity;

import java.io.Serializable;

/**
 * 实时数据
 */
public class FullWOCIndex implements Serializable {
    public String key;
    public String value;
    public String name;
    public boolean status;
    public int statuscode;
    /**
     * Both bounds default to 0.0f with the no-argument constructor. Nothing checks that minvalue
     * is at most maxvalue.
     */
    public float minvalue;
    public float maxvalue;
    public String reference;
    public String unit;
    /**
     * 是否有历史
     */
    public int havehistory;

    public FullWOCIndex(){}
    public FullWOCIndex(String key, String value, String name, boolean status, int statuscode, float
            minvalue, float maxvalue, String reference, String unit, int havehistory) {
        this.key = key;
        this.value = value;
        this.name = name;
        this.status = status;
        this.statuscode = statuscode;
        this.minvalue = minvalue;
        this.maxvalue = maxvalue;
        this.reference = reference;
        this.unit = unit;
        this.havehistory = havehistory;
    }

    @Override
    public String toString() {
        return "FullWOCIndex{" +
                "key='" + key + '\'' +
                ", value=" + value +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", statuscode=" + statuscode +
                ", minvalue=" + minvalue +
                ", maxvalue=" + maxvalue +
                ", reference='" + reference + '\'' +
                ", unit='" + unit + '\'' +
                ", havehistory=" + havehistory +
                '}';
    }
}
