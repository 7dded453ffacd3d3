/*
 * Records vehicle departure details: departure time, address with latitude and longitude, current
 * and running mileage, position, remark and attachment strings. Built through the default
 * constructor, it starts with all fields null and is filled by setters or direct field writes.
 * Unlike the restore requests, its field is spelled position and its accessors getPosition and
 * setPosition, and it has no cost detail list and no return time.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class UpdateUseVehicleRequest extends BaseRequestHeader {

    public String address;
    public String applyid;
    /**
     * A plain string, not parsed or checked for any date format here.
     */
    public String departuretime;
    /**
     * Coordinates stay strings; no numeric conversion or range check happens in this class.
     */
    public String lat;
    public String lon;
    public String mileage;
    public String position;
    public String remark;
    public String runningmileage;
    /**
     * Has a getter and setter like the other fields; the list reference is stored and returned
     * without copying.
     */
    public List<String> attachement;

    public String getAddress() {
        return address;
    }

    public String getApplyid() {
        return applyid;
    }

    /**
     * Returns the live list, so changes made through it show up in this request.
     */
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

    /**
     * The given list is kept by reference, so later edits by the caller still appear here.
     */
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
