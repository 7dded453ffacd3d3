/*
 * Reply to the yearly trip and affair query: per-year statistics, plus first-data date, festival
 * version and license state.
 */
package com.pelnotro.vcars.trip.calendar.model;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class TripAndAffairResponse extends ApiResponseBean {

    public YearCalendar[] tripstat;
    public YearCalendar[] affairstat;
    public String firstdate;
    /** 节日数据版本 */
    public int festivalversion;

    public int licensestate; //绑定证件状态
}
