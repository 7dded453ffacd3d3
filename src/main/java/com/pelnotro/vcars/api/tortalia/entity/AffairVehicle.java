/*
 * Holds one vehicle's identifiers and labels, its department, a to-do item count, a yearly cost
 * and an int array of belongtype codes. Every field is public with a getter and setter that only
 * store or return the value.
 */
package com.pelnotro.vcars.api.tortalia.entity;

public class AffairVehicle {

    /**
     * An array, so one vehicle can carry several codes; null until set and stored by reference, so
     * the setter's caller and this object share it.
     */
    public int[] belongtype;

    public String brandid;

    public String brandname;

    public String departmentname;

    public String model;

    public String platenumber;

    public String seriesname;

    /**
     * Unlike the string counts in AffairListItem this count is an int, defaulting to 0.
     */
    public int todoitemcount;

    public String vehicleid;

    /**
     * Held as text, so no numeric formatting or rounding happens here.
     */
    public String yearcost;

    /**
     * Returns the stored array itself, so writes to its elements change this object.
     */
    public int[] getBelongtype() {
        return belongtype;
    }

    public void setBelongtype(int[] belongtype) {
        this.belongtype = belongtype;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public void setSeriesname(String seriesname) {
        this.seriesname = seriesname;
    }

    public int getTodoitemcount() {
        return todoitemcount;
    }

    public void setTodoitemcount(int todoitemcount) {
        this.todoitemcount = todoitemcount;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getYearcost() {
        return yearcost;
    }

    public void setYearcost(String yearcost) {
        this.yearcost = yearcost;
    }
}
