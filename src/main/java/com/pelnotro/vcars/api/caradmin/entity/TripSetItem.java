/*
 * Record of one trip in a trip set, holding its ID, check start and end times as strings, distance
 * and fuel bills as floats, start and end place descriptions, the device ID and a mark. It
 * implements Serializable, so it can be passed in an Intent or Bundle as a Serializable extra.
 */
package com.pelnotro.vcars.api.caradmin.entity;

import java.io.Serializable;

public class TripSetItem implements Serializable {
    public String rtripid;
    /**
     * Start and end times stay strings; no ordering between them is checked.
     */
    public String dtcheck_start;
    public String dtcheck_end;
    /**
     * Floats keep about seven significant digits, so large or summed values can lose precision.
     */
    public float distance;
    public float fuelbills;
    public String deviceid;
    public String firstposdesc;
    public String lastposdesc;
    public int mark;

    public String getDeviceid() {
        return deviceid;
    }

    public float getDistance() {
        return distance;
    }

    public String getDtcheck_end() {
        return dtcheck_end;
    }

    public String getDtcheck_start() {
        return dtcheck_start;
    }

    public String getFirstposdesc() {
        return firstposdesc;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public String getLastposdesc() {
        return lastposdesc;
    }

    public int getMark() {
        return mark;
    }

    public String getRtripid() {
        return rtripid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDtcheck_end(String dtcheck_end) {
        this.dtcheck_end = dtcheck_end;
    }

    public void setDtcheck_start(String dtcheck_start) {
        this.dtcheck_start = dtcheck_start;
    }

    public void setFirstposdesc(String firstposdesc) {
        this.firstposdesc = firstposdesc;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    public void setLastposdesc(String lastposdesc) {
        this.lastposdesc = lastposdesc;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setRtripid(String rtripid) {
        this.rtripid = rtripid;
    }
}
