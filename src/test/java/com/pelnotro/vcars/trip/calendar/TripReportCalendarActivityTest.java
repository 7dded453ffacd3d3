/*
 * Drives the trip report calendar under Robolectric against a TripStand backend that holds one
 * vehicle with two trips today. setUp seeds the stand before each test, and tearDown stops its
 * backend so that no server outlives its test. open() starts the calendar through TripCarProvider
 * from a bare launcher activity. It then polls until the adapter has loaded today's trips, and
 * every test depends on that before it touches the views. The tests cover listing and deleting a
 * trip, moving between the home, month and year views, and the festival and holiday map of the
 * month pager.
 */
package com.pelnotro.vcars.trip.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.trip.TripStand;
import com.pelnotro.vcars.trip.calendar.view.CalendarDay;
import com.pelnotro.vcars.trip.provider.TripCarProvider;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;


/** The trip calendar of the current vehicle: its days with trips, a day's trips, removing one. */
@RunWith(RobolectricTestRunner.class)
public class TripReportCalendarActivityTest {

    TripStand stand;
    /**
     * Taken once per test instance, so the trips seeded in setUp and the day that open() waits for
     * refer to the same date.
     */
    Calendar today = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        // Works on a clone so that the set and add calls below leave today untouched, which open()
        // and the assertions rely on. The two trips fall at 00:10 and 01:10, so both land on
        // today's date whatever the current time is.
        Calendar morning = (Calendar) today.clone();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 10);
        stand.trip("SN1", morning.getTime(), 30, 12.5, 1.2);
        morning.add(Calendar.MINUTE, 60);
        stand.trip("SN1", morning.getTime(), 20, 8, 0.8, 5, "brake");
        // Marks v1 as current after its trips exist, because the calendar shows the trips of the
        // current vehicle.
        stand.current("v1");
    }

    @After
    public void tearDown() {
        // Stops the server that the stand started in setUp, so the next test's stand begins with a
        // fresh one.
        stand.backend.stop();
    }

    TripReportCalendarActivity open() throws Exception {
        Activity launcher = Robolectric.setupActivity(Activity.class);
        // Calendar.MONTH counts from zero, so it gets 1 added: January is 0 and is passed as 1,
        // while the year and day go through unchanged.
        new TripCarProvider().openTripCarRange(launcher, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        // The provider only starts an intent on the launcher, so the test takes that intent and
        // builds the real activity from it.
        TripReportCalendarActivity activity = Robolectric.buildActivity(TripReportCalendarActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Trips load asynchronously, so the presence of today's key is the signal that the
        // calendar is ready.
        TripStand.until(() -> activity.drivingAffairAdapter.tripsByDay.containsKey(new CalendarDay(today)));
        return activity;
    }

    @Test
    public void showsTodaysTripsAndRemovesOne() throws Exception {
        TripReportCalendarActivity activity = open();
        CalendarDay day = new CalendarDay(today);
        // Both trips seeded in setUp fall on today, and the month page opens with today selected.
        assertEquals(2, activity.drivingAffairAdapter.tripsByDay.get(day).length);
        assertEquals(day, activity.monthViewPager.getCurrentChild().getSelection());

        // Clicking a trip item by its id is what leads to the delete confirmation dialog looked up
        // by tag below.
        activity.drivingAffairAdapter.clickListener.onTripItemClick(activity.drivingAffairAdapter.tripsByDay.get(day)[0].getRtripid());
        TripStand.until(() -> activity.getSupportFragmentManager().findFragmentByTag("calendarDelTripDialog") != null);
        ((LosDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("calendarDelTripDialog")).confirmButton.performClick();
        // The removal goes through the backend first, so the test waits until today's list has
        // shrunk from two trips to one.
        TripStand.until(() -> activity.drivingAffairAdapter.tripsByDay.get(day).length == 1);
    }

    @Test
    public void theTitleButtonsTurnBetweenTheWeekTheMonthsAndTheYears() throws Exception {
        TripReportCalendarActivity activity = open();
        // The first right-button press enters month state at once. The second press shows the year
        // view only later, which is why that step is polled. Back presses then return in reverse
        // order: year to month, then month to home.
        activity.rightButton.performClick();
        assertTrue(activity.isMonthState());
        assertTrue(activity.scrollerMonthView.isShown());
        activity.rightButton.performClick();
        TripStand.until(() -> activity.scrollerYearView.isShown());
        assertTrue(activity.isYearState());
        activity.onBackPressed();
        TripStand.until(() -> activity.scrollerMonthView.isShown());
        activity.onBackPressed();
        assertTrue(activity.isHomeState());
    }

    @Test
    public void festivalsAreComputedAndHolidaysAreTheStandsData() throws Exception {
        int year = today.get(Calendar.YEAR);
        // Only the holiday name comes from the stand's holidays table, here for the first two days
        // of October of the current year. The festival name on the first day and the solar term
        // checked below come from computation, with no stored data behind them.
        stand.backend.store.table("holidays").put("1", Backend.json("name", "国庆节", "dates", new String[]{year + "-10-01", year + "-10-02"}));
        TripReportCalendarActivity activity = open();
        // dayFestivals is null until it loads, so the test polls it before reading entries.
        TripStand.until(() -> activity.monthViewPager.dayFestivals != null);
        assertEquals("国庆节", activity.monthViewPager.dayFestivals.get(new CalendarDay(year, 10, 1)).festivalName);
        assertEquals("国庆节", activity.monthViewPager.dayFestivals.get(new CalendarDay(year, 10, 2)).holidayName);
        assertEquals("春分", activity.monthViewPager.dayFestivals.get(new CalendarDay(2024, 3, 20)).solaritemName);
    }
}
