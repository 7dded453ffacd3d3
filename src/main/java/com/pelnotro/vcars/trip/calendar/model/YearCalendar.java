/*
 * Pairs a year with its encoded year, month and day statistics.
 */
package com.pelnotro.vcars.trip.calendar.model;

public class YearCalendar {
    public int year;
    public StatCalendar statcalendar;
}
