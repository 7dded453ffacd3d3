package com.pelnotro.vcars.trip.calendar.view;

import java.util.Calendar;

public class CalendarDayUtil {

    /**
     * The day the given number of days after start.
     */
    public static CalendarDay getDayAt(CalendarDay start, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start.getDate());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDay(calendar);
    }

    /**
     * The day the given number of weeks after first.
     */
    public static CalendarDay getDayForWeek(CalendarDay first, int weeks) {
        return getDayAt(first, weeks * 7);
    }

    /**
     * Whole days between the two days, whichever comes first.
     */
    public static int daysBetween(CalendarDay one, CalendarDay other) {
        return (int) Math.abs(Math.round((other.getDate().getTime() - one.getDate().getTime()) / 86400000.0));
    }
}
