/*
 * Carries departure data for one trip: time, mileage, lat and lon, remark, continuationmileage, an
 * attachment list, address and position. Every value except the list is a string, so parsing and
 * range checks fall to the caller.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import java.util.List;

/**
 * * @Description: 发车去数据
 */

public class DepartureVehicleInfo {
    /**
     * departuretime : 2018-01-01 10:00
     * mileage : 10000
     * lat : 90000
     * lon : 10000
     * attachement : ["uriurl","uriurl"]
     */

    public String departuretime;
    public String mileage;
    public String lat;
    public String lon;
    public String remark;
    public String continuationmileage;
    public List<String> attachement;
    public String address;
    public String position;
}
