/*
 * Callback for a year calendar view that reports clicks on a year or month and the selection of a
 * month or of the year view.
 */
package app.trip.calendar.yearlistener;

import com.pelnotro.vcars.trip.calendar.view.CalendarMonth;
import com.pelnotro.vcars.trip.calendar.view.YearView;

public interface YearCalendarCallback {
    void onYearClicked(int year);
    void onMonthClicked(int month);
    void onMonthSelected(YearView yearView, CalendarMonth calendarMonth);
    void onYearSelected(YearView yearView);
}
