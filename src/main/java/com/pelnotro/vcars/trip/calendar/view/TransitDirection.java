package com.pelnotro.vcars.trip.calendar.view;

/**
 * Which way the calendar turns: from the year list into one month, or back.
 */
public enum TransitDirection {
    YEAR_TO_MONTH, MONTH_TO_YEAR
}
