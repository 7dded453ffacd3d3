/*
 * Record of one maintenance service: date, cost, dashboard distance, the next due distance and
 * date, the service items done, attached file URLs, a reminder flag and a remark. Repair uses the
 * same MaintainOption item type for its items.
 */
package com.pelnotro.vcars.api.tortalia.entity;

import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;

/**
 * 保养封装
 */
public class Maintain {

    /**
     * Reads 0.0 when unset, the same as a zero cost.
     */
    public double cost; // 保养费用

    public String date; // 保养日期

    /**
     * Distances here are ints, so only whole values can be stored.
     */
    public int distance; // 本次保养的仪表盘公里数

    public String[] fileurl;

    public String id;

    public boolean isremind;

    /**
     * Stored as given rather than computed from distance, and nothing checks that it exceeds
     * distance.
     */
    public int nextdist; // 下次保养公里数

    public String nextdt; // 下次保养日期
    /**
     * 保养项
     */
    public MaintainOption[] options;
    public String remark; // 备注信息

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

    public boolean isIsremind() {
        return isremind;
    }

    public void setIsremind(boolean isremind) {
        this.isremind = isremind;
    }

    public int getNextdist() {
        return nextdist;
    }

    public void setNextdist(int nextdist) {
        this.nextdist = nextdist;
    }

    public String getNextdt() {
        return nextdt;
    }

    public void setNextdt(String nextdt) {
        this.nextdt = nextdt;
    }

    /**
     * Returns the stored options array itself, shared with whoever set it; null until set.
     */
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
