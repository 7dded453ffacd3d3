/*
 * Describes a vehicle return: address, latitude and longitude, current and running mileage,
 * condition, return time, remark, attachments and CostDetail entries. Having only the default
 * constructor, it begins with all fields null and is populated through setters or direct field
 * writes. Its member list is identical to RestorePrivateVehicleNewRequest, so the two classes stay
 * interchangeable in shape only while both are edited together.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.bellenia.entity.CostDetail;

import java.util.List;

public class RestoreVehicleNewRequest extends BaseRequestHeader {

    public String address;
    public String applyid;
    /**
     * Latitude and longitude travel as unparsed strings; any format rules have to be enforced by
     * whoever fills them.
     */
    public String lat;
    public String lon;
    public String mileage;
    /**
     * The misspelled name postion also names getPostion and setPostion, so a rename touches all
     * three.
     */
    public String postion;
    public String remark;
    /**
     * Held as a string with no date parsing, so its format depends entirely on the caller.
     */
    public String returnvehicletime;
    public String runningmileage;
    public String vehiclecondition;
    /**
     * Null until a list is assigned; the getter returns the same list object, so edits made
     * through it alter this request.
     */
    public List<String> attachement;
    public List<CostDetail> vehiclecostdetail;

    public String getAddress() {
        return address;
    }

    public String getApplyid() {
        return applyid;
    }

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
     * Assigns the reference directly; the list is not copied, so the caller and this request share
     * it.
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
     * Cost entries are kept in the order and with the contents the caller supplies.
     */
    public void setVehiclecostdetail(List<CostDetail> vehiclecostdetail) {
        this.vehiclecostdetail = vehiclecostdetail;
    }

}
