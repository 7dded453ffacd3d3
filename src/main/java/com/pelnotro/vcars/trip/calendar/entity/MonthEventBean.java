/*
 * Holds one month's trip totals and a single total cost string.
 */
package com.pelnotro.vcars.trip.calendar.entity;

/**
 * Description: 月事务和行程信息
 */
public class MonthEventBean {
    public TripEventBean tripEventBean;
    public String affairTotalCost;

    public int year;
    public int month;
}
