/*
 * Submits end-of-trip data for one application: vehicle condition, mileage, total cost, remark and
 * attachment list. Its fields match FinishPublicNewRequest exactly, but the two classes are
 * unrelated, so a change to one must be repeated in the other.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class FinishNewRequest extends BaseRequestHeader {

    public String applyid;
    public String remark;
    public String vehiclecondition;
    /**
     * mileage and totalcost are strings, so an amount such as "35.80" travels as text with no
     * parsing or rounding here.
     */
    public String mileage;
    public String totalcost;
    public List<String> attachement;

    public String getApplyid() {
        return applyid;
    }

    public List<String> getAttachement() {
        return attachement;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalcost() {
        return totalcost;
    }

    public String getVehiclecondition() {
        return vehiclecondition;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
    }

    public void setVehiclecondition(String vehiclecondition) {
        this.vehiclecondition = vehiclecondition;
    }
}
