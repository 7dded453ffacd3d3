/*
 * Plain record for one trip in a set: start and end place descriptions, start and end check times
 * as strings, the device id, a mark, fuel cost, distance and an rtripid. It implements
 * Serializable, so Java object serialization can write and restore it field by field. The
 * accessors add no logic.
 */
package com.pelnotro.vcars.compat.lib.entity;

import java.io.Serializable;

public class TripSetItem implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized objects be read back after compatible changes to
     * this class. Without it, Java derives an id from the class structure, and adding a field or
     * method would make existing streams fail with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    public String firstposdesc;
    public String lastposdesc;
    public String dtcheck_start;
    public String dtcheck_end;
    public String deviceid;
    public int mark;
    /**
     * Fuel cost and distance are floats, so values lose precision beyond about seven significant
     * digits.
     */
    public float fuelbills;
    public float distance;
    public String rtripid;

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

    @Override
    public String toString() {
        // Prints every field for logging.
        return "TripSetItem{" +
                "firstposdesc='" + firstposdesc + '\'' +
                ", lastposdesc='" + lastposdesc + '\'' +
                ", dtcheck_start='" + dtcheck_start + '\'' +
                ", dtcheck_end='" + dtcheck_end + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", mark=" + mark +
                ", fuelbills=" + fuelbills +
                ", distance=" + distance +
                ", rtripid='" + rtripid + '\'' +
                '}';
    }
}
