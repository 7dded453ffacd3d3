/*
 * Holds the data for returning a vehicle: mileage, lat and lon, tatalcost, continuationmileage,
 * runningmileage, condition, remark, attachments, address, postion, return time and cost details.
 * All fields are public with no accessors, and numbers stay strings, so the caller parses and
 * checks them.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import java.util.List;

/**
 * * @Description: 还车数据.
 */
public class ReturnVehicleInfo {
    /**
     * mileage : mileage
     * lat : 90000
     * lon : 10000
     * vehiclecostdetail : [{"costtype":0,"fee":"0"},{"costtype":1,"fee":"0"},{"costtype":2,"fee":"0"},{"costtype":3,"fee":"0"},{"costtype":4,"fee":"0"},{"costtype":5,"fee":"0"},{"costtype":100,"fee":"0"}]
     * tatalcost : tatal
     * continuationmileage : 100
     * runningmileage: 100
     * vehiclecondition : vehiclecondition
     * remark : remark
     * attachement : uriurl
     */

    public String mileage;
    public String lat;
    public String lon;
    public String tatalcost;
    public String continuationmileage;
    public String vehiclecondition;
    public String remark;
    public List<String> attachement;
    public String address;
    public String postion;
    public String runningmileage;
    public String returnvehicletime;
    /**
     * Unlike RestoreVehiclt, this class keeps the cost details in an array rather than a List. The
     * sample shows seven entries, costtype 0 to 5 and 100.
     */
    public CostDetail vehiclecostdetail[];
}
