/*
 * Records a vehicle departure for one application with its time, mileage, running mileage,
 * position, address, coordinates, remark and attachment list, all sent beside the inherited
 * header. Its fields match DeparturePriVehicleRequest one for one, but the classes are unrelated,
 * so code cannot pass one where the other is expected and edits must be made to both.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class DepartureVehicleRequest extends BaseRequestHeader {
    public String applyid;
    public String remark;
    /**
     * Numeric readings are held as strings, so a value such as "12.5" passes through unparsed and
     * a non-numeric value is not rejected here.
     */
    public String mileage;
    public String departuretime;
    public String runningmileage;
    public String position;
    /**
     * The attachment list is stored by reference, so edits the caller makes after setAttachement
     * appear in this request.
     */
    public List<String> attachement;
    public String address;
    public String lat;//纬度
    public String lon;//经度

    public String getAddress() {
        return address;
    }

    public String getApplyid() {
        return applyid;
    }

    public String getRemark() {
        return remark;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public String getRunningmileage() {
        return runningmileage;
    }

    public String getPosition() {
        return position;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public void setRunningmileage(String runningmileage) {
        this.runningmileage = runningmileage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
