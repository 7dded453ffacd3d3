/*
 * Wraps a Calendar in a BaseEvent subclass so that the calendar value can be passed along as an
 * event.
 */
package com.pelnotro.vcars.trip.calendar.entity;

import com.pelnotro.vcars.compat.lib.event.BaseEvent;

import java.util.Calendar;

public class TripCalendarItemDeleteEvent extends BaseEvent {
    public Calendar calendar;

    public TripCalendarItemDeleteEvent(Calendar calendar) {
        this.calendar = calendar;
    }
}
