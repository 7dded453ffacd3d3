package com.pelnotro.vcars.trip.calendar.view;

import java.util.HashMap;

/**
 * How the calendar's month and year views draw particular days: by day, its text colour and
 * whether it carries an event mark, in which colour. Days without a decor are drawn plainly.
 */
public class DayDecors extends HashMap<CalendarDay, DayDecors.DayDecor> {

    public static class DayDecor {
        public Integer textColor;
        public boolean hasEvent;
        public int eventColor;

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setHasEvent(boolean hasEvent) {
            this.hasEvent = hasEvent;
        }

        public void setEventColor(int eventColor) {
            this.eventColor = eventColor;
        }
    }
}
