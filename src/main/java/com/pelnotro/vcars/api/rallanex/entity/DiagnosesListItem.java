/*
 * One row of a vehicle diagnosis list. It holds plate number, vehicle and version ids, version
 * name, last time, diagnosis count, current fault code, department name, a device-present flag and
 * a source type. Each field is exposed both publicly and through a getter and setter.
 */
package com.pelnotro.vcars.api.rallanex.entity;

public class DiagnosesListItem {

    public String platenumber;

    public String vheicleid;

    public String versionid;

    public String versionname;

    public String lasttime;

    /**
     * The diagnosis count is held as a String, not a number, so callers must parse it before
     * comparing or adding.
     */
    public String diagnosescount;

    public String currfaultcode;

    public String depatname;

    /**
     * Boolean accessor follows the is-prefix form: isHavedevice and setHavedevice.
     */
    public boolean havedevice;

    public int sourcetype;

    /**
     * The getters return the fields themselves, so an unset string comes back as null.
     */
    public String getCurrfaultcode() {
        return currfaultcode;
    }

    public String getDepatname() {
        return depatname;
    }

    public String getDiagnosescount() {
        return diagnosescount;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public String getVersionid() {
        return versionid;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getVheicleid() {
        return vheicleid;
    }

    public boolean isHavedevice() {
        return havedevice;
    }

    public void setCurrfaultcode(String currfaultcode) {
        this.currfaultcode = currfaultcode;
    }

    public void setDepatname(String depatname) {
        this.depatname = depatname;
    }

    public void setDiagnosescount(String diagnosescount) {
        this.diagnosescount = diagnosescount;
    }

    public void setHavedevice(boolean havedevice) {
        this.havedevice = havedevice;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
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
}
