/*
 * Tests the track map of the current vehicle v1 over two trips today, built from each trip's one
 * point per minute. setUp puts a 30-minute trip of 12.5 km at 08:00 and a 20-minute trip of 8 km
 * at 18:00. One test opens the day and expects the polyline to join both trips. The other opens an
 * evening range that holds only the second trip. open() waits until the polyline is drawn before
 * the test reads it.
 */
package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;


/** The current vehicle's track over a day and over a time range. */
@RunWith(RobolectricTestRunner.class)
public class TripTrackMapActivityTest {

    TripStand stand;
    /**
     * setUp sets this field's hour, and the tests take the day from it.
     */
    Calendar start = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        start.set(Calendar.HOUR_OF_DAY, 8);
        // Only the hour and minute are set; the seconds stay those of now.
        start.set(Calendar.MINUTE, 0);
        stand.trip("SN1", start.getTime(), 30, 12.5, 1.2);
        start.set(Calendar.HOUR_OF_DAY, 18);
        stand.trip("SN1", start.getTime(), 20, 8, 0.8);
        stand.current("v1");
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    TripTrackMapActivity open(Intent intent) throws Exception {
        TripTrackMapActivity activity = Robolectric.buildActivity(TripTrackMapActivity.class, intent).setup().get();
        TripStand.until(() -> activity.trackPolyline != null);
        return activity;
    }

    @Test
    public void theDaysTrackJoinsItsTripsWithTheirTotals() throws Exception {
        Activity launcher = Robolectric.setupActivity(Activity.class);
        TripTrackMapActivity.startTrackForDate(launcher, new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()));
        TripTrackMapActivity activity = open(shadowOf(launcher).getNextStartedActivity());
        // A trip of n minutes has n + 1 points, so 30 and 20 minutes give 31 + 21.
        assertEquals(31 + 21, activity.trackPolyline.getPoints().size());
        // 12.5 km plus 8 km gives the 20.5 at the start of the summary.
        assertTrue(activity.summaryText.getText().toString().startsWith("里程 20.5 公里"));
    }

    @Test
    public void aTimeRangeTakesTheTripsStartingInIt() throws Exception {
        Activity launcher = Robolectric.setupActivity(Activity.class);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
        // The range 17:00 to 23:59 takes the 18:00 trip and leaves out the 08:00 one.
        TripTrackMapActivity.startTrackRange(launcher, day + " 17:00", day + " 23:59");
        TripTrackMapActivity activity = open(shadowOf(launcher).getNextStartedActivity());
        // Only the 20-minute trip remains, and it has 21 points.
        assertEquals(21, activity.trackPolyline.getPoints().size());
    }
}
