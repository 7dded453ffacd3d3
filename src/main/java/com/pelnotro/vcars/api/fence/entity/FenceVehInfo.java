/*
 * Describes one vehicle in relation to a fence: its id, plate number, business code and name, an
 * alarm type and a related flag. SaveFenceVehiclesRequest sends a list of these, and
 * FenceSelectCarBean wraps one with check-in and check-out flags.
 */
package com.pelnotro.vcars.api.fence.entity;

public class FenceVehInfo {
    public int alarmtype;
    public String id;
    public String platenumber;
    /**
     * related defaults to false, and its getter is isRelated, following the boolean bean
     * convention.
     */
    public boolean related;
    public String versioncode;
    public String versionname;

    public int getAlarmtype() {
        return alarmtype;
    }

    public String getId() {
        return id;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public boolean isRelated() {
        return related;
    }

    public void setAlarmtype(int alarmtype) {
        this.alarmtype = alarmtype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setRelated(boolean related) {
        this.related = related;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
