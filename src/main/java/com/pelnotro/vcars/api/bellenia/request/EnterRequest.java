/*
 * Carries an application id and a task id, with vehicle and driver ids that can be set afterwards
 * through setters.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class EnterRequest extends BaseRequestHeader {
    /**
     * Current constructor; driverid and vehicleid stay null until their setters run, and applyid
     * has no setter.
     */
    public EnterRequest(String applyid, String taskid) {
        this.applyid = applyid;
        this.taskid = taskid;
    }

    public String applyid;
    public String driverid;
    public String taskid;
    public String vehicleid;

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    /**
     * Both deprecated constructors take taskid but leave applyid null; the three-argument one also
     * fills vehicleid and driverid.
     */
    @Deprecated
    public EnterRequest(String taskid) {
        this.taskid = taskid;
    }

    @Deprecated
    public EnterRequest(String taskid, String vehicleid, String driverid) {
        this.taskid = taskid;
        this.vehicleid = vehicleid;
        this.driverid = driverid;
    }
}
