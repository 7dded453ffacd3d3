/*
 * Holds one item: applyid, the user's head photo, name and department, leage, cost, start time and
 * plate number, all strings with plain getters and setters. The sample shows leage and cost as
 * digit strings and startime with seconds, so any number or date handling is up to the caller.
 */
package com.pelnotro.vcars.api.bellenia.entity;

public class UseVehicleItem {

    /**
     * applyid : 1
     * headphoto : pic
     * leage : 12345667
     * cost : 11
     * startime : 2018-11-11 12:12:11
     * platenumber : 粤B88888
     */

    public String applyid;
    public String headphoto;
    public String username;
    public String deptname;

    public String getApplyid() {
        return applyid;
    }

    /**
     * Returns cost exactly as stored; a value such as "11" stays text and is never converted to a
     * number here.
     */
    public String getCost() {
        return cost;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getLeage() {
        return leage;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getStartime() {
        return startime;
    }

    public String getUsername() {
        return username;
    }

    /**
     * These four fields come after the getters but hold state just like the fields above;
     * declaration order does not affect behaviour.
     */
    public String leage;
    public String cost;
    public String startime;
    public String platenumber;

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    /**
     * Any string is accepted, including null or non-numeric text, since nothing validates it.
     */
    public void setLeage(String leage) {
        this.leage = leage;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
