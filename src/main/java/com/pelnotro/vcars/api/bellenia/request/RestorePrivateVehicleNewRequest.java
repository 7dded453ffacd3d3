/*
 * Collects everything sent when a vehicle is handed back: location as address plus latitude and
 * longitude, mileage readings, condition, time, remark, attachment strings and a list of
 * CostDetail entries. It declares no constructor, so callers start from the default one with every
 * field null and fill it through setters or the public fields. Its fields and accessors match
 * RestoreVehicleNewRequest one for one, so a change to one class's shape usually needs the same
 * change in the other.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.bellenia.entity.CostDetail;

import java.util.List;

public class RestorePrivateVehicleNewRequest extends BaseRequestHeader {

    public String address;
    public String applyid;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens before the
     * request is sent.
     */
    public String lat;
    public String lon;
    /**
     * Both mileage values are strings too; nothing here compares mileage with runningmileage.
     */
    public String mileage;
    /**
     * The spelling postion is carried into getPostion and setPostion, so renaming the field means
     * renaming both accessors.
     */
    public String postion;
    public String remark;
    public String returnvehicletime;
    public String runningmileage;
    public String vehiclecondition;
    /**
     * Stays null until set; an empty list and a null list are distinct states this class does not
     * merge.
     */
    public List<String> attachement;
    public List<CostDetail> vehiclecostdetail;

    public String getAddress() {
        return address;
    }

    public String getApplyid() {
        return applyid;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change the request.
     */
    public List<String> getAttachement() {
        return attachement;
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

    public String getPostion() {
        return postion;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnvehicletime() {
        return returnvehicletime;
    }

    public String getRunningmileage() {
        return runningmileage;
    }

    public String getVehiclecondition() {
        return vehiclecondition;
    }

    public List<CostDetail> getVehiclecostdetail() {
        return vehiclecostdetail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list still show up in this
     * request.
     */
    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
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

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnvehicletime(String returnvehicletime) {
        this.returnvehicletime = returnvehicletime;
    }

    public void setRunningmileage(String runningmileage) {
        this.runningmileage = runningmileage;
    }

    public void setVehiclecondition(String vehiclecondition) {
        this.vehiclecondition = vehiclecondition;
    }

    /**
     * Stores the given CostDetail list as is, with no copy and no check of its entries.
     */
    public void setVehiclecostdetail(List<CostDetail> vehiclecostdetail) {
        this.vehiclecostdetail = vehiclecostdetail;
    }
}
