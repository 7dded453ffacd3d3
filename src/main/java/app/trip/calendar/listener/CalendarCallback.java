/*
 * Callback for a calendar widget that reports a range change, a chosen day or month view, and a
 * page turn by year and month.
 */
package app.trip.calendar.listener;

import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.calendar.view.MonthView;

public interface CalendarCallback {
    void onRangeChanged(int left, int right);
    void onDaySelected(CalendarDay calendarDay);
    void onMonthViewSelected(MonthView monthView);
    void onPageChanged(int year, int month);
}
