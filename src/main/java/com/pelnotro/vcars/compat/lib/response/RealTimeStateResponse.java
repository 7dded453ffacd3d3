/*
 * Flat response bean that adds five public fields to the inherited header, four strings and one
 * int, each with a plain getter and setter.
 */
package com.pelnotro.vcars.compat.lib.response;

/**
 * 车辆实时状态
 */
public class RealTimeStateResponse extends ApiResponseBean {

    public String loc;
    public String rd;
    /**
     * Primitive int, so it reads as 0 rather than null when never set, unlike the four string
     * fields.
     */
    public int rs;
    public String tid;
    public String ts;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public int getRs() {
        return rs;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
