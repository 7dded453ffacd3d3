package com.pelnotro.vcars.trip.calendar.entity;

/**
 * The festival, public holiday and solar term of one day; each name is null when the day has none.
 */
public class DayFestivalBean {
    public int year;
    public int month;
    public int day;
    public String festivalName;
    public String holidayName;
    public String solaritemName;

    public DayFestivalBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
