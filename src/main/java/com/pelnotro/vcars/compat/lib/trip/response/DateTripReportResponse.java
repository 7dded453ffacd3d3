/*
 * Carries trip totals for a queried date plus the array of trips behind them, with getters and
 * setters that read or replace each field directly.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.io.Serializable;

/**
 * 根据日期查询的行程响应集
 */
public class DateTripReportResponse extends ApiResponseBean implements Serializable {
    /**
     * Fixed version for Java serialization. Writing an instance also needs every non-null
     * TripSetItem in tripset to be serializable, or NotSerializableException is thrown.
     */
    public static final long serialVersionUID = 1L;
    /**
     * 平均油耗
     */
    public float averageoil;
    /**
     * 里程
     */
    public float distance;
    /**
     * 行程时长
     */
    public int duration;
    /**
     * 油费
     */
    public float fuelbills;

    public int mark;

    public TripSetItem[] tripset;

    public float getAverageoil() {
        return averageoil;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Returns the stored array itself, so changes to its elements are visible in this response.
     */
    public TripSetItem[] getTripset() {
        return tripset;
    }

    public void setAverageoil(float averageoil) {
        this.averageoil = averageoil;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * Keeps the caller's array by reference, and stores a null array as is.
     */
    public void setTripset(TripSetItem[] tripset) {
        this.tripset = tripset;
    }
}
