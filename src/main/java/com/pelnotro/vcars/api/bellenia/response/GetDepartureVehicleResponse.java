/*
 * Carries departure details for a vehicle: a time, mileage, address, remark, attachment list,
 * position with separate latitude and longitude, and a running mileage. Every value, lat and lon
 * included, is kept as a String, so numeric use needs parsing by the caller, and an unparseable
 * value will only surface there. Each field has a plain getter and setter.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

import java.util.List;

public class GetDepartureVehicleResponse extends BaseResponseHeader {
    public String departuretime;
    public String mileage;
    public String address;
    public String remark;
    /**
     * setAttachement stores the caller's list reference, so later edits to that list show through
     * here.
     */
    public List<String> attachement;
    /**
     * position is held apart from lat and lon; nothing here keeps the three consistent with one
     * another.
     */
    public String position;
    public String lat;
    public String lon;
    public String runningmileage;

    public String getDeparturetime() {
        return departuretime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getAttachement() {
        return attachement;
    }

    public String getPosition() {
        return position;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRunningmileage() {
        return runningmileage;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRunningmileage(String runningmileage) {
        this.runningmileage = runningmileage;
    }
}
