/*
 * Record of one repair: date, cost, dashboard distance, the repair items as MaintainOption entries
 * shared with Maintain, attached file URLs and a remark. Unlike Maintain it has no reminder flag
 * or next-due fields.
 */
package com.pelnotro.vcars.api.tortalia.entity;

import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;

/**
 * 维修封装
 */
public class Repair {

    public double cost;

    public String date;

    /**
     * Int distance, so only whole values can be stored; reads 0 when unset.
     */
    public int distance;

    public String[] fileurl;

    public String id;

    /**
     * Null until set; the getter returns the same array, so changes to its elements are shared.
     */
    public MaintainOption[] options;

    public String remark;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String[] getFileurl() {
        return fileurl;
    }

    public void setFileurl(String[] fileurl) {
        this.fileurl = fileurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MaintainOption[] getOptions() {
        return options;
    }

    public void setOptions(MaintainOption[] options) {
        this.options = options;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
