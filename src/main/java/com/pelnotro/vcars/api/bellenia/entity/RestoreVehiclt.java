/*
 * Holds the data for returning a vehicle: mileage, totalcost, runningmileage, vehicle condition,
 * remark, return time, a list of CostDetail and attachment references. Field names match the keys
 * in the sample above, and each field has a plain getter and setter.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import java.util.List;

public class RestoreVehiclt {
    /**
     * mileage: "mileage"
     * vehiclecostdetail: [{"costtype":0,"fee":"0"},{"costtype":1,"fee":"0"},{"costtype":2,"fee":"0"},{"costtype":3,"fee":"0"},{"costtype":4,"fee":"0"},{"costtype":5,"fee":"0"},{"costtype":100,"fee":"0"}]
     * totalcost: "totalcost"
     * runningmileage: "runningmileage"
     * vehiclecondition: "vehiclecondition"
     * remark: "remark"
     * attachement: ["uriurl","uriurl"]
     * returnvehicletime: "returnvehicletime"
     */

    public String mileage;
    /**
     * totalcost is its own string; nothing here sums the CostDetail fees, so whoever fills this
     * object must keep the two consistent.
     */
    public String totalcost;
    public String runningmileage;
    public String vehiclecondition;
    public String remark;
    public String returnvehicletime;
    /**
     * The sample lists one entry per costtype (0 to 5 and 100), each with a fee given as a string
     * such as "0".
     */
    public List<CostDetail> vehiclecostdetail;
    public List<String> attachement;

    /**
     * The getter returns the stored list itself, so edits made through the returned list change
     * this object.
     */
    public List<String> getAttachement() {
        return attachement;
    }

    public String getMileage() {
        return mileage;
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

    public String getTotalcost() {
        return totalcost;
    }

    public String getVehiclecondition() {
        return vehiclecondition;
    }

    public List<CostDetail> getVehiclecostdetail() {
        return vehiclecostdetail;
    }

    /**
     * The setter keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    /**
     * Mileage values stay strings; the setters do no numeric parsing or range check.
     */
    public void setMileage(String mileage) {
        this.mileage = mileage;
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

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
    }

    public void setVehiclecondition(String vehiclecondition) {
        this.vehiclecondition = vehiclecondition;
    }

    /**
     * A null argument is stored as is, and getVehiclecostdetail then returns null.
     */
    public void setVehiclecostdetail(List<CostDetail> vehiclecostdetail) {
        this.vehiclecostdetail = vehiclecostdetail;
    }
}
