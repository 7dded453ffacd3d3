/*
 * Holds one vehicle's summary figures as plain mutable fields with matching getters and setters,
 * so a value can be set directly or through its accessor with the same effect. It implements
 * Serializable with a fixed serialVersionUID, and OverviewResponse carries it as its overview
 * field. No accessor checks or converts a value: each getter returns the field and each setter
 * overwrites it.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

import java.io.Serializable;

/**
 * Every field starts at zero or null until it is set, so a zero here cannot tell an unset value
 * apart from a reported zero.
 */
public class VehicleOverview implements Serializable {
    /**
     * Fixed stream version that Java serialization compares on read, so a stream written with the
     * same number is accepted even after compatible field changes. Fields missing from the stream
     * keep their defaults.
     */
    public static final long serialVersionUID = 1L;
    /**
     * 油耗比
     */
    public float oilratio;
    /**
     * 碳排放
     */
    public float carbonemission;

    /**
     * 总故障数
     */
    public int totalfaultcount;

    /**
     * 急加速
     */
    public float speeduptimes;

    /**
     * 急减速
     */
    public float speeddowntimes;


    /**
     * 油费
     */
    public float fuelbills;
    /**
     * 累计故障数
     */
    public int faultcount;
    /**
     * 平均油耗
     */
    public float avgoil;

    /**
     * 标识
     */
    public int mark;

    /**
     * 市区
     */
    public float cityoil;

    /**
     * 里程
     */
    public float distance;

    /**
     * 最大油耗比
     */
    public float maxoilratio;

    /**
     * 郊区
     */
    public float suburboil;

    /**
     * 同步时间
     */
    public String synctime;

    /**
     * 转弯
     */
    public float turntimes;

    /**
     * 车辆编号
     */
    public String vehicleid;

    /**
     * 最小油耗比
     */
    public float minoilratio;

    /**
     * 行驶时长
     */
    public float runningtime;
    /**
     * Stored separately from avgoil, and nothing here derives one from the other, so each must be
     * set on its own.
     */
    public float originalavgoil;

    public float getAvgoil() {
        return avgoil;
    }

    public float getCarbonemission() {
        return carbonemission;
    }

    public float getCityoil() {
        return cityoil;
    }

    public float getDistance() {
        return distance;
    }

    public int getFaultcount() {
        return faultcount;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public int getMark() {
        return mark;
    }

    public float getMaxoilratio() {
        return maxoilratio;
    }

    public float getMinoilratio() {
        return minoilratio;
    }

    public float getOilratio() {
        return oilratio;
    }

    public float getOriginalavgoil() {
        return originalavgoil;
    }

    public float getRunningtime() {
        return runningtime;
    }

    public float getSpeeddowntimes() {
        return speeddowntimes;
    }

    public float getSpeeduptimes() {
        return speeduptimes;
    }

    public float getSuburboil() {
        return suburboil;
    }

    public String getSynctime() {
        return synctime;
    }

    public int getTotalfaultcount() {
        return totalfaultcount;
    }

    public float getTurntimes() {
        return turntimes;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setAvgoil(float avgoil) {
        this.avgoil = avgoil;
    }

    public void setCarbonemission(float carbonemission) {
        this.carbonemission = carbonemission;
    }

    public void setCityoil(float cityoil) {
        this.cityoil = cityoil;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFaultcount(int faultcount) {
        this.faultcount = faultcount;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMaxoilratio(float maxoilratio) {
        this.maxoilratio = maxoilratio;
    }

    public void setMinoilratio(float minoilratio) {
        this.minoilratio = minoilratio;
    }

    public void setOilratio(float oilratio) {
        this.oilratio = oilratio;
    }

    public void setOriginalavgoil(float originalavgoil) {
        this.originalavgoil = originalavgoil;
    }

    public void setRunningtime(float runningtime) {
        this.runningtime = runningtime;
    }

    public void setSpeeddowntimes(float speeddowntimes) {
        this.speeddowntimes = speeddowntimes;
    }

    public void setSpeeduptimes(float speeduptimes) {
        this.speeduptimes = speeduptimes;
    }

    public void setSuburboil(float suburboil) {
        this.suburboil = suburboil;
    }

    public void setSynctime(String synctime) {
        this.synctime = synctime;
    }

    public void setTotalfaultcount(int totalfaultcount) {
        this.totalfaultcount = totalfaultcount;
    }

    /**
     * Overload chosen when the argument is an int, so setTurntimes(3) stores 3.0f. The int is
     * widened to float, so values above 16777216 can round; for example, 16777217 becomes
     * 16777216.
     */
    public void setTurntimes(int turntimes) {
        this.turntimes = turntimes;
    }

    /**
     * Overload chosen for float arguments; it stores the value unchanged.
     */
    public void setTurntimes(float turntimes) {
        this.turntimes = turntimes;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    /**
     * Static accessor that returns the same constant as serialVersionUID and needs no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
