/*
 * Top-level calendar data: firstdate, licensestate and a list of per-year entries.
 */
package com.pelnotro.vcars.trip.calendar.entity;

import java.util.List;

public class TripAndAffairCalendarBean {
    public String firstdate;
    public int licensestate;
    public List<YearEventBean> yearEventList;
}
