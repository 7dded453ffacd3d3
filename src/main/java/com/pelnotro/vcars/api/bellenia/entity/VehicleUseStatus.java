/*
 * Holds one vehicle's use status: its id, assigned driver, use time, two notice texts (appointtip
 * and cannotappoint), plate, department, brand, series, type description, model, the integer lists
 * belongtype, useposition and nouseposition, and the users in applyusers. Only plain accessors are
 * defined. Each getter returns the stored object and each setter keeps the reference it is given,
 * so lists are shared with the caller, not copied.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import java.util.List;

public class VehicleUseStatus {

    /**
     * vheicleid : vheicleid
     * applyusers : [{"type":0,"userid":"123","headphoto":"pic","username":"username"}]
     * driver : {"userid":"userid","name":"name","headphoto":"headphoto1"}
     * appointtip : 用车提示
     * cannotappoint : 中断警告
     * platenumber : 粤B88888
     * departname : 部门名称
     * belongtype : [0,1,2,3]
     * useposition : 正在用车位置
     * nouseposition : 禁止用车位置
     * brandid : brandid
     * brandname : brandname
     * seriesname : seriesname
     * vehicletypedes : vehicletypedes
     * model : model
     */

    public String vheicleid;
    public SimpleUserInfo driver;
    /**
     * usetime has no key in the sample above; it gets a value through setUsetime or by direct
     * assignment.
     */
    public String usetime;
    public String appointtip;
    public String cannotappoint;
    public String platenumber;
    public String departname;
    public String brandid;
    public String brandname;
    public String seriesname;
    public String vehicletypedes;
    public String model;
    /**
     * The sample holds 0 to 3. The integers are kept as given, with no range or duplicate check.
     */
    public List<Integer> belongtype;
    /**
     * The sample shows each applyusers entry as an object with type, userid, headphoto and
     * username.
     */
    public List<UserItem> applyusers;
    /**
     * Both position lists stay null until set, so callers must check for null before iterating
     * them.
     */
    public List<Integer> useposition;
    public List<Integer> nouseposition;



    /**
     * Returns the stored list, which may be null, and edits through it change this object.
     */
    public List<UserItem> getApplyusers() {
        return applyusers;
    }

    public String getAppointtip() {
        return appointtip;
    }

    public List<Integer> getBelongtype() {
        return belongtype;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getCannotappoint() {
        return cannotappoint;
    }

    public String getDepartname() {
        return departname;
    }

    /**
     * Returns the stored SimpleUserInfo reference, which may be null if no driver was set.
     */
    public SimpleUserInfo getDriver() {
        return driver;
    }

    public String getModel() {
        return model;
    }

    public List<Integer> getNouseposition() {
        return nouseposition;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public List<Integer> getUseposition() {
        return useposition;
    }

    public String getUsetime() {
        return usetime;
    }

    public String getVehicletypedes() {
        return vehicletypedes;
    }

    public String getVheicleid() {
        return vheicleid;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getApplyusers.
     */
    public void setApplyusers(List<UserItem> applyusers) {
        this.applyusers = applyusers;
    }

    public void setAppointtip(String appointtip) {
        this.appointtip = appointtip;
    }

    /**
     * Stores the list as given, null included, with no check on the values.
     */
    public void setBelongtype(List<Integer> belongtype) {
        this.belongtype = belongtype;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setCannotappoint(String cannotappoint) {
        this.cannotappoint = cannotappoint;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public void setDriver(SimpleUserInfo driver) {
        this.driver = driver;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNouseposition(List<Integer> nouseposition) {
        this.nouseposition = nouseposition;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setSeriesname(String seriesname) {
        this.seriesname = seriesname;
    }

    /**
     * Stores the caller's list; a null argument makes getUseposition return null.
     */
    public void setUseposition(List<Integer> useposition) {
        this.useposition = useposition;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public void setVehicletypedes(String vehicletypedes) {
        this.vehicletypedes = vehicletypedes;
    }

    /**
     * Replaces the id with no null or empty check.
     */
    public void setVheicleid(String vheicleid) {
        this.vheicleid = vheicleid;
    }
}
