/*
 * Holds one year's trip totals and a total cost string.
 */
package com.pelnotro.vcars.trip.calendar.entity;

public class YearEventBean {
    public int year;
    public TripEventBean tripEventBean;
    public String affairTotalCost;
}
