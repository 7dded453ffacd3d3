/*
 * Plain vehicle position and status record with the same first ten fields as PositionDetail, but
 * without fault, department, device or belonging data; it is neither Parcelable nor Serializable.
 */
package com.pelnotro.vcars.api.caradmin.entity;

/**
 * 企业盖下所有车辆的位置
 */
public class PositionInfo {
    /**
     * Latitude and longitude as doubles; an unset record reads 0.0 for both.
     */
    public double lat;
    public double lon;
    /**
     * Time kept as a string exactly as received; nothing here parses it.
     */
    public String locationtime;
    public String description;
    public String vehicleid;
    public String platenumber;
    public String vid;
    /**
     * forrealtime and status are plain ints with no range enforced here; an unset value is 0.
     */
    public int forrealtime;
    public String versionname;
    public int status;

    public String getDescription() {
        return description;
    }

    public int getForrealtime() {
        return forrealtime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLocationtime() {
        return locationtime;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getVersionname() {
        return versionname;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public String getVid() {
        return vid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForrealtime(int forrealtime) {
        this.forrealtime = forrealtime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationtime(String locationtime) {
        this.locationtime = locationtime;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}
