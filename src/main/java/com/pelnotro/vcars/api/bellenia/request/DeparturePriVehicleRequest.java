/*
 * Reports a departure for one application: time, mileage, running mileage, position, address with
 * latitude and longitude, a remark and attachments. It has the same fields as
 * DepartureVehicleRequest but is a separate class sharing only the header parent, so a change to
 * one is not carried to the other.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class DeparturePriVehicleRequest extends BaseRequestHeader {
    public String applyid;
    public String departuretime;
    /**
     * mileage and runningmileage are strings, so units, decimals and empty values are left to the
     * receiving side; nothing here compares the two.
     */
    public String mileage;
    public String position;
    public String remark;
    public String runningmileage;
    public List<String> attachement;
    /**
     * address is kept apart from position, lat and lon, and nothing here keeps them consistent
     * with each other.
     */
    public String address;
    public String lat;//纬度
    public String lon;//经度

    public String getAddress() {
        return address;
    }

    public String getApplyid() {
        return applyid;
    }

    public List<String> getAttachement() {
        return attachement;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    public String getRunningmileage() {
        return runningmileage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRunningmileage(String runningmileage) {
        this.runningmileage = runningmileage;
    }
}
