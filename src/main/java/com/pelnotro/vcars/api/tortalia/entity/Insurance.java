/*
 * Record of one insurance entry: company, date, expiry date, a double total cost, three further
 * cost fields kept as strings, attached file URLs, a reminder flag and a remark.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 保险封装
 */
public class Insurance {
    /**
     * These cost fields are strings while cost is a double, so summing them needs parsing, and
     * nothing here ties them to cost.
     */
    public String cominscost;

    public String company;

    public String compinscost;

    /**
     * Reads 0.0 when unset, so an unset total looks the same as a zero cost.
     */
    public double cost;

    public String date;

    /**
     * Expiry date kept as an unparsed string; InsuranceView carries a field of the same name and
     * type.
     */
    public String expdt;

    public String[] fileurl;

    public String id;

    /**
     * The getter is named isIsremind because the field already starts with is.
     */
    public boolean isremind;

    public String othercost;

    public String remark;

    public String getCominscost() {
        return cominscost;
    }

    public void setCominscost(String cominscost) {
        this.cominscost = cominscost;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompinscost() {
        return compinscost;
    }

    public void setCompinscost(String compinscost) {
        this.compinscost = compinscost;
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

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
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

    public String getOthercost() {
        return othercost;
    }

    public void setOthercost(String othercost) {
        this.othercost = othercost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
