/*
 * Pairs an int date value with a distance for one day.
 */
package com.pelnotro.vcars.trip.calendar.entity;

public class TripDateBean {
    public int date;
    public float distance;
}
