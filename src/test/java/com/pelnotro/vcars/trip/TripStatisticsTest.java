/*
 * Tests the statistics screens for the current vehicle v1 against two trips on the 1st of this
 * month. The first trip runs 30 minutes at 08:00 over 12.5 km, and the second runs 20 minutes at
 * 18:00 over 0.5 km with one turn event. The month test reads the distance card of the monthly
 * list, renders it to a bitmap to see that the curve is drawn, and opens the metric analysis. The
 * overview tests build the summary directly from a plain Intent, and the fuel test goes from the
 * summary's compare button to the comparison page.
 */
package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.trip.fragment.DataAnalyzeLastTimeFragment;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;


/** The statistics of the current vehicle's trips: a month's, its metric analysis, the overview. */
@RunWith(RobolectricTestRunner.class)
public class TripStatisticsTest {

    TripStand stand;
    Calendar now = Calendar.getInstance();
    Activity launcher;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        // The brand name is set on the vehicle object that vehicle() returns; the overview expects
        // it after the plate, as 沪A12345-大众.
        stand.vehicle("v1", "沪A12345", "SN1").addProperty("brandname", "大众");
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 8);
        stand.trip("SN1", start.getTime(), 30, 12.5, 1.2);
        start.set(Calendar.HOUR_OF_DAY, 18);
        // The trailing pair adds a turn event at minute 3 of this trip.
        stand.trip("SN1", start.getTime(), 20, 0.5, 0.1, 3, "turn");
        // These screens get no vehicle id from the test, so v1 is made the current vehicle here.
        stand.current("v1");
        launcher = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMonthsStatisticsOpenItsMetricAnalysis() throws Exception {
        TripStatisticYearOrMonthActivity.startMonthStatistics(launcher, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        TripStatisticYearOrMonthActivity activity = Robolectric.buildActivity(TripStatisticYearOrMonthActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The list is ready once the adapter exists and holds its 5 entries.
        TripStand.until(() -> activity.adapter != null && activity.adapter.getCount() == 5);
        // Entry 2 is the distance chart, and its 13.0km is 12.5 km plus 0.5 km.
        DrivingDataLineChart distance = (DrivingDataLineChart) activity.adapter.getView(2, null, activity.listView.getRefreshableView());
        assertEquals("13.0km", distance.valueView.getText().toString());
        // the curve shows: the card behind the chart is not the line's white
        distance.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The card must be laid out at the size it measured before it is drawn into a bitmap of
        // that size.
        distance.layout(0, 0, 480, distance.getMeasuredHeight());
        Bitmap card = Bitmap.createBitmap(480, distance.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        distance.draw(new Canvas(card));
        int top = 0;
        // Adding each view's top while walking up the parents gives the line chart's top in the
        // card's coordinates.
        for (View v = distance.lineChart; v != distance; v = (View) v.getParent()) top += v.getTop();
        // The pixel sampled is at x 240 (the middle of 480) and 10 pixels below the chart's top.
        assertNotEquals(Color.WHITE, card.getPixel(240, top + 10));

        TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(launcher, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 2);
        TripDataAnalyzeYearOrMonthActivity analysis = Robolectric.buildActivity(TripDataAnalyzeYearOrMonthActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        TextView count = analysis.findViewById(R.id.tv_mileage_count);
        TripStand.until(() -> count.getText().length() > 0);
        // Both trips this month count as drives, hence 2.
        assertEquals("本月驾驶2次", count.getText().toString().trim());
        // Of the two trips, one is counted in the ll_mileage_zero row.
        assertEquals("1 次", ((TextView) analysis.findViewById(R.id.ll_mileage_zero).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void theOverviewSumsEveryTrip() throws Exception {
        TripStatisticSummaryActivity activity = Robolectric.buildActivity(TripStatisticSummaryActivity.class,
                new Intent(launcher, TripStatisticSummaryActivity.class)).setup().get();
        // The mileage text may first show a placeholder beginning with --, so the test waits for a
        // real value ending in 公里.
        TripStand.until(() -> activity.mileageView.getText().toString().endsWith("公里") && !activity.mileageView.getText().toString().startsWith("--"));
        // The two trips add up to 12.5 + 0.5 = 13 km.
        assertEquals("13公里", activity.mileageView.getText().toString());
        assertEquals("沪A12345-大众", activity.plateNoView.getText().toString());
    }

    @Test
    public void theFuelComparisonShowsTheLastWeeksAverage() throws Exception {
        // A trip one day back of 10 km using 0.8 L gives 0.8 / 10 * 100 = 8 L/100Km, the figure
        // asserted below.
        stand.trip("SN1", new java.util.Date(System.currentTimeMillis() - 86400000L), 30, 10, 0.8);
        TripStatisticSummaryActivity summary = Robolectric.buildActivity(TripStatisticSummaryActivity.class,
                new Intent(launcher, TripStatisticSummaryActivity.class)).setup().get();
        summary.compareButton.performClick();
        CompareOilActivity activity = Robolectric.buildActivity(CompareOilActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        TripStand.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DataAnalyzeLastTimeFragment") != null);
        DataAnalyzeLastTimeFragment compare = (DataAnalyzeLastTimeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DataAnalyzeLastTimeFragment");
        // The weekly average is read from the first content page of the comparison fragment.
        TextView average = compare.contentPages.get(0).findView(R.id.ll_oil_loss_week).findViewById(R.id.tv_aver_value);
        TripStand.until(() -> average.getText().length() > 0);
        assertEquals("8L/100Km", average.getText().toString());
    }
}
