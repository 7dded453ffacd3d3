/*
 * Holds a vehicle licence record: vin, vehicleid, owner, licenseurl, zjid, verification state and
 * failure cause, licence and award dates, motor code, version, and vehicle and function type
 * codes, each with a plain getter and setter. The four int fields hold 0 until set, and that
 * cannot be told apart from an explicit 0.
 */
package com.pelnotro.vcars.api.bellenia.entity;

/**
 * * @Description: 行驶证实体类
 */

public class VehicleLicense {

    /**
     * owner : owner
     * vin : vin
     * licenseurl : middleuri?verifysate=1&version=1
     * zjid : zjid
     * verifystate : 1
     * licensedt : 2018-01-01 10:00
     * version : 1
     * causefailure : causefailure
     * motorcode : motorcode
     * awarddt : 2018-01-01 10:00
     * vehicletype : 1
     * functiontype : 1
     */
    public String vin;
    /**
     * vehicleid has no key in the sample above, and its accessors sit apart from the rest.
     */
    public String vehicleid;

    public String owner;
    /**
     * In the sample, licenseurl carries verifysate and version as query parameters next to the
     * separate verifystate and version fields; nothing here keeps the URL and the fields in step.
     */
    public String licenseurl;
    public String zjid;
    /**
     * verifystate is a plain int with no allowed range enforced; the sample uses 1.
     */
    public int verifystate;
    /**
     * The licensedt and awarddt dates stay strings in the sample's yyyy-MM-dd HH:mm form and are
     * never parsed here.
     */
    public String licensedt;
    public int version;
    /**
     * causefailure is only a string; nothing here ties it to verifystate or clears it when the
     * state changes.
     */
    public String causefailure;
    public String motorcode;
    public String awarddt;
    /**
     * vehicletype and functiontype are int codes passed through unchecked; the sample uses 1 for
     * both.
     */
    public int vehicletype;
    public int functiontype;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getAwarddt() {
        return awarddt;
    }

    public String getCausefailure() {
        return causefailure;
    }

    public int getFunctiontype() {
        return functiontype;
    }

    public String getLicensedt() {
        return licensedt;
    }

    public String getLicenseurl() {
        return licenseurl;
    }

    public String getMotorcode() {
        return motorcode;
    }

    public String getOwner() {
        return owner;
    }

    public int getVehicletype() {
        return vehicletype;
    }

    public int getVerifystate() {
        return verifystate;
    }

    public int getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }

    public String getZjid() {
        return zjid;
    }

    public void setAwarddt(String awarddt) {
        this.awarddt = awarddt;
    }

    public void setCausefailure(String causefailure) {
        this.causefailure = causefailure;
    }

    public void setFunctiontype(int functiontype) {
        this.functiontype = functiontype;
    }

    public void setLicensedt(String licensedt) {
        this.licensedt = licensedt;
    }

    public void setLicenseurl(String licenseurl) {
        this.licenseurl = licenseurl;
    }

    public void setMotorcode(String motorcode) {
        this.motorcode = motorcode;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setVehicletype(int vehicletype) {
        this.vehicletype = vehicletype;
    }

    /**
     * Stores any int, including negatives, since no range is checked.
     */
    public void setVerifystate(int verifystate) {
        this.verifystate = verifystate;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }
}
