/*
 * Callbacks a calendar presenter uses to drive the trip calendar screen. They cover year, month,
 * week and day event display, day selection, trip lists and scrolling between years and months,
 * plus loading, refresh and empty states. It extends BaseView.
 */
package app.trip.calendar.presenter;

import android.content.Context;
import android.util.SparseArray;

import app.view.BaseView;

import com.pelnotro.vcars.compat.lib.entity.TripSetItem;
import com.pelnotro.vcars.trip.calendar.entity.DayEventBean;
import com.pelnotro.vcars.trip.calendar.entity.DayFestivalBean;
import com.pelnotro.vcars.trip.calendar.entity.MonthEventBean;
import com.pelnotro.vcars.trip.calendar.entity.YearEventBean;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;

import java.util.Map;

public interface TripCalendarView extends BaseView{
    void showYearEvents(int minYear, int maxYear, int curYear, SparseArray<YearEventBean> monthEvents);

    void showMonthEvents(int minYear, int maxYear, int curYear, Map<CalendarMonth, MonthEventBean> monthEventBeanMap, Map<CalendarDay, DayEventBean> durations);

    void showWeekEvents(int licenseState, CalendarDay startDay, CalendarDay endDay, Map<CalendarDay, DayEventBean> eventBeanMap);

    void showSelectedDay(CalendarDay calendarDay);

    /**
     * The trips arrive as an array, the same form TripSetAdapter takes in its constructor.
     */
    void showDayTrips(CalendarDay calendarDay, TripSetItem[] items);

    void showFestivals(Map<CalendarDay, DayFestivalBean> festivals);

    void showMonthView(int year, int month);

    void updateDate(int selectedYear, int selectedMonth, int selectedDay);

    void scrollToMonth(int year, int month);

    void selectDay(CalendarDay calendarDay);

    void showDayEvents(Map<CalendarDay, DayEventBean> eventBeanMap);

    void showYearRange(int minYear, int maxYear);

    void hideLoading2();

    void setDayPage(int day);

    void showYearView(int year);

    /**
     * One of only two query methods, with getContext2, so the presenter can branch on whether the
     * month view is showing.
     */
    boolean isMonthState();

    void showNoDataView();

    void resetView();

    void stopRefreshing();

    void scrollToYear(int year);

    void showYearTitle(int year);

    void setLoading(boolean loading);

    Context getContext2();
}
