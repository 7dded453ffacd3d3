/*
 * Summarises one fence for a listing: id, name, remark, creation time and vehicle count, without
 * the geometry that FenceDetailInfo carries.
 */
package com.pelnotro.vcars.api.fence.entity;

public class Fenceinfo {
    public String creattime;
    public String pid;
    public String pname;
    public String remark;
    /**
     * The vehicle count is a String, not an int, so code that adds or compares counts has to parse
     * it and handle null.
     */
    public String vehiclecount;

    public String getCreattime() {
        return creattime;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehiclecount() {
        return vehiclecount;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehiclecount(String vehiclecount) {
        this.vehiclecount = vehiclecount;
    }
}
