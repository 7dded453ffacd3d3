/*
 * Response for a trip query over a span of time: aggregate figures for the span plus the list of
 * individual trip items. Every field is public and also has a plain getter and setter, so both
 * routes read and write the same storage.
 */
package com.pelnotro.vcars.api.caradmin.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;

import java.util.List;

/**
 * 行程查询模块
 */
public class GetTripSetByDurationResponse extends BaseResponseHeader {

    /**
     * Unset numeric fields read as 0 or 0.0, so a zero cannot be told apart from a value that was
     * never set.
     */
    public float averageoil;

    public float distance;

    public int duration;

    public float fuelbills;

    public int mark;

    /**
     * Null until set; the setter keeps the caller's list itself, so later changes to that list
     * show up here.
     */
    public List<TripSetItem> tripset;

    public float getAverageoil() {
        return averageoil;
    }

    public void setAverageoil(float averageoil) {
        this.averageoil = averageoil;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public void setFuelbills(float fuelbills) {
        this.fuelbills = fuelbills;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<TripSetItem> getTripset() {
        return tripset;
    }

    public void setTripset(List<TripSetItem> tripset) {
        this.tripset = tripset;
    }
}
