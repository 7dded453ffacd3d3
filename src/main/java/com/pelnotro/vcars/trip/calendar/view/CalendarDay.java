/*
 * An immutable day that stores its month as 1 to 12, unlike Calendar's 0 to 11: the Calendar
 * constructor adds one and getDateKey subtracts one again. equals and hashCode compare only year,
 * month and day, so two instances for the same day act as one key in a map or set. getDateKey and
 * getDate turn the day back into a Calendar or Date at midnight in the default time zone.
 */
package com.pelnotro.vcars.trip.calendar.view;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar: year, month (1 to 12) and day of month. Equal days are equal keys.
 */
public class CalendarDay {

    public final int year;
    public final int month;
    public final int day;

    /** Today. */
    public CalendarDay() {
        // Takes the date from the current time in the default time zone.
        this(Calendar.getInstance());
    }

    public CalendarDay(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the + 1.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The day at midnight. */
    public Calendar getDateKey() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so every key for a day is that
        // day's midnight.
        calendar.clear();
        // Calendar is lenient by default, so an out-of-range day such as 32 rolls into the next
        // month.
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public Date getDate() {
        return getDateKey().getTime();
    }

    public CalendarMonth getCalendarMonth() {
        return new CalendarMonth(year, month);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == year && ((CalendarDay) o).month == month
                && ((CalendarDay) o).day == day;
    }

    @Override
    public int hashCode() {
        // With month 1 to 12 and day 1 to 31, distinct days give distinct codes; year 2, month 1,
        // day 5 gives (24 + 1) * 31 + 5 = 780.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        // No zero padding: month 3, day 5 prints as "-3-5".
        return year + "-" + month + "-" + day;
    }
}
