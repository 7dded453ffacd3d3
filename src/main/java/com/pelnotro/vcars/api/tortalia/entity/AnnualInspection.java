/*
 * Record of one annual inspection: place, date, cost, attached file URLs, a reminder flag, the
 * next inspection date and a remark. Dates are kept as strings and are neither parsed nor
 * validated here.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 年检封装
 */
public class AnnualInspection {

    public String address;

    /**
     * A double, so amounts carry binary floating-point rounding; reads 0.0 when unset.
     */
    public double cost;

    public String date;

    /**
     * Null until set, and an empty array is accepted as well; the getter hands back the same
     * array.
     */
    public String[] fileurl;

    public String id;

    /**
     * The getter is named isIsremind because the field name already starts with is, while the bean
     * property stays isremind.
     */
    public boolean isremind;
    public String nextinspectdt;

    public String remark;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getNextinspectdt() {
        return nextinspectdt;
    }

    public void setNextinspectdt(String nextinspectdt) {
        this.nextinspectdt = nextinspectdt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
