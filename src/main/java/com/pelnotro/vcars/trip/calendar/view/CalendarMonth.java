/*
 * Holds a year and a 1-based month as a value key, and equals compares both fields.
 */
package com.pelnotro.vcars.trip.calendar.view;

/**
 * One month of the calendar: year and month (1 to 12). Equal months are equal keys.
 */
public class CalendarMonth {

    public int year;
    public int month;

    public CalendarMonth() {
    }

    public CalendarMonth(int year, int month) {
        setYearMonth(year, month);
    }

    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarMonth && ((CalendarMonth) o).year == year && ((CalendarMonth) o).month == month;
    }

    @Override
    public int hashCode() {
        // For months 1 to 12 each month gets its own hash: 2020-12 gives 24252 and 2021-01 gives
        // 24253.
        return year * 12 + month;
    }
}
