/*
 * Contract for a vehicle's calendar data: four asynchronous loaders (getTripAndAffairCalendar,
 * getFestivalCalendar, getTripCalendar, deleteTrip) report through a ResponseListener, and
 * synchronous getters return in-memory state. In TripCalendarModel those getters read caches that
 * the loaders fill, so the maps, first date and license state stay empty or unset until the
 * matching loader has completed.
 */
package com.pelnotro.vcars.trip.calendar.model;

import android.util.SparseArray;

import app.response.ResponseListener;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

public interface ITripCalendarModel {
    Map<CalendarMonth, MonthEventBean> getCalendarMonthEventMap();
    Map<CalendarDay, DayEventBean> getCalendarDayEventMap();

    TreeSet<Integer> getMaxYearTreeSet();
    SparseArray<YearEventBean> getCalendarYearEventArray();

    // 获取有行程数据的天的行程数据
    TripSetItem[] getDayTripItem(CalendarDay calendarDay);

    void getTripAndAffairCalendar(String vehicleId, int year, ResponseListener<Boolean> listener);

    Calendar getFirstCalendar();

    void getFestivalCalendar(ResponseListener<Map<CalendarDay, DayFestivalBean>> listener);

    void getTripCalendar(String vehicleId, Date date, ResponseListener<TripSetItem[]> listener);

    void deleteTrip(String vehicleId, String tripID, CalendarDay day, ResponseListener<Boolean> listener);

    /**
     * In TripCalendarModel this returns the raw first-data date string from the server, not a
     * parsed year.
     */
    String getTopYear();
    int getlicensestate();
}
