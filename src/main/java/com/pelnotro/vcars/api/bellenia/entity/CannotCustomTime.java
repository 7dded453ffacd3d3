/*
 * Holds one period's start and end times as plain strings with getters and setters; nothing here
 * checks their format or order.
 */
package com.pelnotro.vcars.api.bellenia.entity;

/**
 * 不可自定义用车的时间段
 */
public class CannotCustomTime {

    public String starttime;
    public String endtime;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
