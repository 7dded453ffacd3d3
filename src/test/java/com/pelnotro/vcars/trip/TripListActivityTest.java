/*
 * Tests the trip list of public vehicles and its plate search. setUp stores v1 with box SN1 and
 * one trip starting an hour ago, and v2 with no box at all. open() builds the list with the PUBLIC
 * use-car type and waits for the adapter to have rows. One test lays out the RecyclerView so that
 * row 0 exists and checks its plate, today's mileage and the calendar it opens. The other searches
 * by part of a plate.
 */
package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.trip.adapter.TripListAdapter;
import com.pelnotro.vcars.trip.calendar.TripReportCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The vehicles' trip list: each vehicle's mileage from its box, the plate search. */
@RunWith(RobolectricTestRunner.class)
public class TripListActivityTest {

    TripStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        // A null serial gives v2 an empty devices array, so it has no telematics data.
        stand.vehicle("v2", "沪B67890", null);
        // 3600000 ms is one hour back, and the 30-minute trip ends half an hour ago with 12.5 km.
        stand.trip("SN1", new Date(System.currentTimeMillis() - 3600000), 30, 12.5, 1.2);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    TripListActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripListActivity.class)
                .putExtra("use_car_type", UseCarType.PUBLIC.id);
        TripListActivity activity = Robolectric.buildActivity(TripListActivity.class, intent).setup().get();
        // Rows arrive asynchronously, so the test waits until there is at least one.
        TripStand.until(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void listsEachVehicleWithTodaysMileageAndOpensItsCalendar() throws Exception {
        TripListActivity activity = open();
        assertEquals(2, activity.adapter.getItemCount());
        RecyclerView list = activity.recyclerView;
        // The RecyclerView creates no view holders until it is measured and laid out; measure(0,
        // 0) passes unspecified specs, and the 1000 by 2000 layout gives the rows room.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TripListAdapter.TripViewHolder row = (TripListAdapter.TripViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("沪A12345", row.plateText.getText().toString());
        assertEquals("今日\n12.5 km", row.dayItem.getText().toString());
        row.itemView.performClick();
        assertEquals(TripReportCalendarActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePlateSearchKeepsTheMatchingVehicles() throws Exception {
        TripListActivity activity = open();
        activity.txtPlateNum.setText("B678");
        // Setting the text alone does not filter; the search editor action is what runs the query
        // for B678, which only 沪B67890 contains.
        activity.txtPlateNum.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TripStand.until(() -> activity.adapter.getItemCount() == 1);
        assertEquals("v2", activity.adapter.getItems().get(0).getVheicleid());
    }
}
