/*
 * Exercises the pickers other screens start and read results from: OrganizationActivity for a
 * person or a department, DriverListActivity and CarSelectActivity. setUp gives each test a stand
 * with role 1, a driver colleague and one vehicle v1 with plate 沪A12345, so every list has a known
 * entry to tap. Each test taps a row and reads the result intent the activity set. The static
 * helpers organisation and department are shared; VehicleTest feeds department's result into the
 * vehicle detail screen.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickers other screens open: a person from the organisation, a driver, a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        stand = new MeStand(1);
        // With the colleague flagged as a driver, DriverListActivity shows exactly one entry, 李四.
        stand.colleague.addProperty("isdriver", true);
        // This is the single vehicle aVehicleIsPicked expects CarSelectActivity to list.
        stand.vehicle("v1", "沪A12345", null);
    }

    /** Opens the organisation picker with this intent and waits for its root list. */
    static OrganizationActivity organisation(Intent intent) throws Exception {
        OrganizationActivity activity = Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
        // Waiting for a non-empty adapter, not just the view, ensures there is a row to tap when
        // the helper returns.
        TripStand.until(() -> activity.findViewById(R.id.recview_me_organization_list) != null
                && ((RecyclerView) activity.findViewById(R.id.recview_me_organization_list)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Checks the root's department 车队 in the department picker this intent opens and confirms it. */
    static Intent department(Intent intent) throws Exception {
        OrganizationActivity picker = organisation(intent);
        RecyclerView list = picker.findViewById(R.id.recview_me_organization_list);
        // Robolectric does not lay views out by itself, so the list is measured and laid out by
        // hand at a size large enough for its rows. Without this,
        // findViewHolderForAdapterPosition(0) would have no holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 0 is the department 车队. Checking its box and confirming sets the picker's
        // result intent, which is returned as-is for the caller to deliver.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_me_organization_department).performClick();
        picker.confirmButton.performClick();
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void aPersonIsPickedFromTheOrganisation() throws Exception {
        // With select_type 1, tapping a member row finishes the picker straight away.
        OrganizationActivity activity = organisation(new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class)
                .putExtra("select_type", 1));
        // The root lists its department 车队, its member 张三 (李四 is in 车队) and a footer.
        MeStand.tap(activity.findViewById(R.id.recview_me_organization_list), 1);
        // Row 1 is 张三, so organization_user carries u1.
        assertTrue(activity.isFinishing());
        UserItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("organization_user");
        assertEquals("u1", picked.userid);
    }

    @Test
    public void aRefusedOrganisationShowsTheEmptyView() throws Exception {
        // With the organisation route refused, the picker shows its no-data view and leaves the
        // network-error view uncreated.
        stand.refuse("/organization/get");
        OrganizationActivity activity = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        TripStand.until(() -> activity.mNoDataView != null && activity.mNoDataView.getVisibility() == View.VISIBLE);
        assertNull(activity.mNetErrorView);
    }

    @Test
    public void aDriverIsPicked() throws Exception {
        DriverListActivity activity = Robolectric.buildActivity(DriverListActivity.class).setup().get();
        // Tapping the only driver sets the driverUserInfo result to the colleague's record.
        TripStand.until(() -> activity.adapter.getItemCount() == 1);
        MeStand.tap(activity.listView, 0);
        SimpleUserInfo driver = shadowOf(activity).getResultIntent().getParcelableExtra("driverUserInfo");
        assertEquals("李四", driver.fullname);
    }

    @Test
    public void aVehicleIsPicked() throws Exception {
        // For ApplyType.PUBLIC the picker lists v1. Tapping it returns RESULT_OK with that vehicle
        // under the vehicle extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectActivity.class)
                .putExtra("applytype", ApplyType.PUBLIC.id);
        CarSelectActivity activity = Robolectric.buildActivity(CarSelectActivity.class, intent).setup().get();
        TripStand.until(() -> activity.adapter.getItemCount() == 1);
        MeStand.tap(activity.recyclerView, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VehicleInfo vehicle = shadowOf(activity).getResultIntent().getParcelableExtra("vehicle");
        assertEquals("沪A12345", vehicle.platenumber);
    }
}
