/*
 * Tests the monthly footprint map of vehicle v1, where each trip adds one footprint. setUp puts
 * one trip on the 1st of this month and one on the 1st of last month, so opening this month shows
 * a single point. open() launches the map for the current year and month and waits until the point
 * count is on screen. One test sets a device location and checks the AMap route Intent that
 * driving navigation starts. The other adds a second trip this month and taps its pin to show its
 * details.
 */
package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.pelnotro.vcars.compat.lib.trip.entity.Footmark;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A month's footprints of a vehicle: the ends of its trips; navigation to one hands it to AMap. */
@RunWith(RobolectricTestRunner.class)
public class FootprintMapActivityTest {

    TripStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        Calendar start = Calendar.getInstance();
        // Only the day and hour are set; the minutes and seconds stay those of now.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 8);
        stand.trip("SN1", start.getTime(), 30, 12.5, 1.2);
        // The same Calendar moves back one month, so this second trip lies outside the month that
        // open() shows.
        start.add(Calendar.MONTH, -1);
        stand.trip("SN1", start.getTime(), 20, 8, 0.8);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
        // The location property set by the navigation test is cleared so that it does not carry
        // over to the next test.
        System.clearProperty("vcars.location");
    }

    static FootprintMapActivity open() throws Exception {
        Activity launcher = Robolectric.setupActivity(Activity.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to pass the month as 1 to 12.
        FootprintMapActivity.startForMonth(launcher, "v1", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        FootprintMapActivity activity = Robolectric.buildActivity(FootprintMapActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        TripStand.until(() -> activity.pointCountView.isShown());
        return activity;
    }

    @Test
    public void showsTheMonthsFootprintsAndDrivesToOne() throws Exception {
        FootprintMapActivity activity = open();
        assertEquals("共 1 个足迹点", activity.pointCountView.getText().toString());
        assertEquals("沪A12345", activity.vehicleNumView.getText().toString());

        // The expected route start slat=31.2&slon=121.4 in the assertion below is this value
        // printed without the trailing zeros.
        System.setProperty("vcars.location", "31.20,121.40");
        // Permissions are granted and GPS enabled before drivingNav is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.drivingNav(null);
        // peekNextStartedActivity leaves the Intent in place; getNextStartedActivity on the next
        // line takes it.
        TripStand.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("amapuri://route/plan/?slat=31.2&slon=121.4"));
        assertTrue(navi.getDataString().endsWith("&t=0"));
    }

    @Test
    public void tappingAnotherFootprintShowsIt() throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 12);
        // A third trip at 12:00 on the 1st of this month makes the count here 2.
        stand.trip("SN1", start.getTime(), 10, 4, 0.4);
        FootprintMapActivity activity = open();
        assertEquals("共 2 个足迹点", activity.pointCountView.getText().toString());

        // The second entry of the footmarks array is the one tapped.
        Footmark other = activity.footmarks[1];
        Point at = activity.aMap.getProjection().toScreenLocation(new LatLng(other.getLat(), other.getLon()));
        at.y -= 5; // the pin stands above its point
        View map = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_footprint_map).getView();
        long time = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time together form a tap on the map view.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertEquals("定位时间:" + other.getLocationtime(), activity.locationTimeView.getText().toString());
    }
}
