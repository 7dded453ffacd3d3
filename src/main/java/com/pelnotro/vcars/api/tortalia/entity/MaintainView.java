/*
 * Maintenance summary: a current distance, the last service's distance and date, a reminder flag
 * and an int day count. All values are stored as set; nothing here derives one from another.
 */
package com.pelnotro.vcars.api.tortalia.entity;

/**
 * 保养封装
 */
public class MaintainView {

    /**
     * Not computed from lastdist: distance 15000 with lastdist 10000 stays two separate values,
     * and any difference is left to the caller.
     */
    public int distance;

    public int lastdist; // 上次保养公里数

    public String lastdt;// 上次保养日期
    public boolean isremind;

    public int overplusday;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getLastdist() {
        return lastdist;
    }

    public void setLastdist(int lastdist) {
        this.lastdist = lastdist;
    }

    public String getLastdt() {
        return lastdt;
    }

    public void setLastdt(String lastdt) {
        this.lastdt = lastdt;
    }

    public boolean isIsremind() {
        return isremind;
    }

    public void setIsremind(boolean isremind) {
        this.isremind = isremind;
    }

    public int getOverplusday() {
        return overplusday;
    }

    public void setOverplusday(int overplusday) {
        this.overplusday = overplusday;
    }
}
