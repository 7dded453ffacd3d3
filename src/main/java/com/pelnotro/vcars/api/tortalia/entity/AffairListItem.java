/*
 * One row of an affair list: a vehicle's identifiers, department and version labels, a device
 * flag, a source type and two counts. It is a plain holder with public fields and matching
 * accessors, and no method computes or checks anything.
 */
package com.pelnotro.vcars.api.tortalia.entity;

public class AffairListItem {
    public String depatname;
    public boolean havedevice;
    public String platenumber;
    /**
     * Plain int code with no values defined or checked here; it reads 0 when unset.
     */
    public int sourcetype;
    /**
     * Both counts are held as strings, so callers must parse them before doing arithmetic, and a
     * null or non-numeric value is passed through unchanged.
     */
    public String todocount;
    public String totalcount;
    public String versionid;
    public String versionname;
    /**
     * Renaming this field or its accessors changes the bean property name, which is vheicleid as
     * written.
     */
    public String vheicleid;

    public String getDepatname() {
        return depatname;
    }

    public void setDepatname(String depatname) {
        this.depatname = depatname;
    }

    /**
     * The boolean getter uses the is prefix, so the bean property is havedevice.
     */
    public boolean isHavedevice() {
        return havedevice;
    }

    public void setHavedevice(boolean havedevice) {
        this.havedevice = havedevice;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getTodocount() {
        return todocount;
    }

    public void setTodocount(String todocount) {
        this.todocount = todocount;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getVersionid() {
        return versionid;
    }

    public void setVersionid(String versionid) {
        this.versionid = versionid;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVheicleid() {
        return vheicleid;
    }

    public void setVheicleid(String vheicleid) {
        this.vheicleid = vheicleid;
    }
}
