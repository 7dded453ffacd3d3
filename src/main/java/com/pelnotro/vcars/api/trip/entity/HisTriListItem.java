/*
 * Holds one row of a vehicle trip-history list: the plate, department name, version fields, source
 * type, a device flag and day, month and year mileage. Fields are public and mirrored by plain
 * getters and setters with no checks.
 */
package com.pelnotro.vcars.api.trip.entity;

public class HisTriListItem {
    /**
     * Mileage fields are float and default to 0.0 when absent; they keep only about seven
     * significant digits, so 123456.78 is held as 123456.78125.
     */
    public float daymileage;
    public String depatname;
    /**
     * The getter is isHavedevice rather than getHavedevice, which follows the JavaBeans rule for
     * boolean properties, so bean-based tools still see a property named havedevice.
     */
    public boolean havedevice;
    public float monthmileage;
    public String platenumber;
    public int sourcetype;
    public String versionid;
    public String versionname;
    public String vheicleid;
    public float yearmileage;

    public HisTriListItem() {
    }

    public float getDaymileage() {
        return this.daymileage;
    }

    public String getDepatname() {
        return this.depatname;
    }

    public float getMonthmileage() {
        return this.monthmileage;
    }

    public String getPlatenumber() {
        return this.platenumber;
    }

    public int getSourcetype() {
        return this.sourcetype;
    }

    public String getVersionid() {
        return this.versionid;
    }

    public String getVersionname() {
        return this.versionname;
    }

    public String getVheicleid() {
        return this.vheicleid;
    }

    public float getYearmileage() {
        return this.yearmileage;
    }

    public boolean isHavedevice() {
        return this.havedevice;
    }

    public void setDaymileage(float daymileage) {
        this.daymileage = daymileage;
    }

    public void setDepatname(String depatname) {
        this.depatname = depatname;
    }

    public void setHavedevice(boolean havedevice) {
        this.havedevice = havedevice;
    }

    public void setMonthmileage(float monthmileage) {
        this.monthmileage = monthmileage;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public void setVersionid(String versionid) {
        this.versionid = versionid;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setVheicleid(String vheicleid) {
        this.vheicleid = vheicleid;
    }

    public void setYearmileage(float yearmileage) {
        this.yearmileage = yearmileage;
    }
}
