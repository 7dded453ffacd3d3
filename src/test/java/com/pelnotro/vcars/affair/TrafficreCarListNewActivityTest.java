/*
 * Drives the vehicle list against a local FleetBackend: the affair provider, found through
 * ARouter, starts the list for the public kind. The list loads vehicles in pages, a plate fragment
 * entered in the search box narrows them, and a tapped row starts the record screen with that
 * vehicle's id. Each test gets its own backend, which tearDown stops.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.admin.FleetBackend;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the admin grid's 车务 opens the vehicle list, which searches by plate and opens a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class TrafficreCarListNewActivityTest {

    FleetBackend fleet;

    @Before
    public void setUp() throws Exception {
        fleet = new FleetBackend(1);
        fleet.vehicle("v1", "沪A11111", "SN1", null);
        fleet.vehicle("v2", "沪B22222", null, null);
        // Only v1 has a third argument and only v3 a fourth; the assertions below expect v1 then
        // v2 in the list, with v3 absent.
        fleet.vehicle("v3", "沪C33333", null, "u1");
    }

    @After
    public void tearDown() {
        fleet.backend.stop();
    }

    @Test
    public void theProviderOpensThePublicVehiclesWhichASearchNarrowsAndATapOpens() throws Exception {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ((IAffairCarProvider) ARouter.getInstance().build("/affair/main").navigation()).openAffairCar(grid, UseCarType.PUBLIC.id);
        // openAffairCar only queues an intent on the caller; that intent is taken here to build
        // the list.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        TrafficreCarListNewActivity activity = Robolectric.buildActivity(TrafficreCarListNewActivity.class, intent).setup().get();
        until(() -> activity.adapter.getItemCount() == 2);
        // RecyclerView makes no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        // Only the car without a box offers binding one.
        assertEquals(View.GONE, activity.recyclerView.getChildAt(0).findViewById(R.id.ll_item_trafficrecarlist_bind).getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getChildAt(1).findViewById(R.id.ll_item_trafficrecarlist_bind).getVisibility());

        activity.searchInput.setText("B2");
        // The search runs on the IME search action, and "B2" matches only 沪B22222.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> activity.adapter.getItemCount() == 1);
        assertEquals("沪B22222", activity.adapter.getItems().get(0).getPlatenumber());

        // Laid out again because the adapter contents changed, so that a holder for position 0
        // exists.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrafficreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v2", next.getStringExtra("ta_vehicle_id"));
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        // Adds v10 to v29 with plates 沪D00010 to 沪D00029, giving 22 public vehicles together with
        // v1 and v2.
        for (int i = 10; i < 30; i++) fleet.vehicle("v" + i, "沪D000" + i, null, null);
        TrafficreCarListNewActivity activity = Robolectric.buildActivity(TrafficreCarListNewActivity.class,
                new Intent().putExtra("vehicle_type", UseCarType.PUBLIC.id)).setup().get();
        until(() -> activity.adapter.getItemCount() == 20);
        activity.onLoadMore();
        // The second page is appended: 20 + 2 = 22 rows, and index 21 is the last vehicle added.
        until(() -> activity.adapter.getItemCount() == 22);
        assertEquals("沪D00029", activity.adapter.getItems().get(21).getPlatenumber());
    }
}
