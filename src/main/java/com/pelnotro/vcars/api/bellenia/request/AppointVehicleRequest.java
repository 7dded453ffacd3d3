/*
 * Carries a vehicle assignment for one application: application id, vehicle id, driver id and
 * name, plate number, whether a driver is needed, a remark and an attachment list. The driver and
 * vehicle are sent both as ids and as text (drivername, platenumber), and nothing here keeps each
 * id and its text consistent.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class AppointVehicleRequest extends BaseRequestHeader {
    public List<String> attachement ;
    public String applyid;
    public String vehicleid;
    public String driverid;
    public String drivername;
    public String platenumber;
    /**
     * A boolean that is false by default, unlike the int form in AddUseVehicleRequest; its getter
     * follows the isX pattern and so is named isIsneeddriver.
     */
    public boolean isneeddriver ;
    public String remark;

    public String getApplyid() {
        return applyid;
    }

    public List<String> getAttachement() {
        return attachement;
    }

    public String getDriverid() {
        return driverid;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public boolean isIsneeddriver() {
        return isneeddriver;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setAttachement(List<String> attachement) {
        this.attachement = attachement;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setIsneeddriver(boolean isneeddriver) {
        this.isneeddriver = isneeddriver;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
