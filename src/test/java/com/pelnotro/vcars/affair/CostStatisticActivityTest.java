/*
 * Runs CostStatisticActivity for v1 over records dated with DateUtils.formatNow. v1 has a fuel-up
 * of 300 and a repair of 200, an other cost of 600 is moved to v2, and v3 has no records. The test
 * checks the rings, the 12-point series, the detail screen the chart opens, and the history view's
 * series of 6 points.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.helper.DateUtils;

/** Job 14: a vehicle's costs of the last year by kind and month, against the other vehicles', and over the years. */
@RunWith(RobolectricTestRunner.class)
public class CostStatisticActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        stand.record("fuelup", "f1", "date", DateUtils.formatNow(3), "cost", 300.0);
        stand.record("repair", "r1", "date", DateUtils.formatNow(0), "cost", 200.0);
        stand.vehicle("v2", "沪B22222", null, null);
        // record files the cost under v1. Changing vehicleid on the returned object moves it to
        // v2, because record returns the same object it put in the table.
        stand.record("other", "o2", "date", DateUtils.formatNow(3), "cost", 600.0).addProperty("vehicleid", "v2");
        stand.vehicle("v3", "沪C33333", null, null);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void theYearsCostsShowByKindAndMonthAndTheHistoryByYear() throws Exception {
        CostStatisticActivity activity = Robolectric.buildActivity(CostStatisticActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        until(() -> activity.statistics != null);
        assertEquals("最近一年车务费用,超过50%的智驾车友", activity.showOffView.getText().toString());
        assertEquals("300", activity.gasRing.valueText);
        assertEquals("200", activity.repairRing.valueText);
        // The last of the 12 points holds 500, the sum of v1's 300 and 200.
        assertEquals(12, activity.statistics.affairs.length);
        assertEquals(500, activity.statistics.affairs[11].value, 0);

        activity.chart.performClick();
        AffairDetailActivity detail = Robolectric.buildActivity(AffairDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The detail screen shows the same 500 total, with 12 child rows.
        assertEquals("500.0", detail.totalCostView.getText().toString());
        assertEquals(12, detail.costsLayout.getChildCount());

        activity.historyButton.performClick();
        // The history button reloads the statistics, so the test waits for the 6-point series.
        until(() -> activity.statistics.affairs.length == 6);
        assertEquals(DateUtils.formatNow(6), activity.statistics.affairs[5].xname);
    }
}
